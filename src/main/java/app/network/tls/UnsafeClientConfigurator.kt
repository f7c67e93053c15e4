/*
 * Configures an OkHttp client whose TLS uses a TrustAllManager instance as its only trust manager,
 * together with a hostname verifier that returns true for every host.
 */
package app.network.tls

import okhttp3.OkHttpClient
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class UnsafeClientConfigurator : ClientConfigurator {
  override fun configure(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
    // OkHttp needs the trust manager passed to sslSocketFactory to be the one the SSL context was
    // initialised with, so both values come from the same Pair.
    val (trustManager, sslSocketFactory) = createTrustAllSocketFactory()
    return clientBuilder
      .sslSocketFactory(sslSocketFactory, trustManager)
      .hostnameVerifier(LenientHostnameVerifier)
  }

  private fun createTrustAllSocketFactory(): Pair<X509TrustManager, SSLSocketFactory> {
    val trustManager = TrustAllManager()
    val sslContext = SSLContext.getInstance("SSL").apply {
      init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    }
    return trustManager to sslContext.socketFactory
  }

  private object LenientHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = true
  }
}
