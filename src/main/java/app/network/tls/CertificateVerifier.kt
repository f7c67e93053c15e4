/*
 * Prepares an HttpURLConnection before use, based on whether ApiConfig points at the default
 * server. For another server, an HTTPS connection gets a socket factory from a fresh SSLContext
 * and the default hostname verifier. For the default server, the connection is opened at once. Its
 * chain is first validated against the platform trust store through X509TrustManagerExtensions,
 * then checked by the pinner from CertificatePinnerProvider. Plain HTTP connections are returned
 * untouched.
 */
package app.network.tls

import android.net.http.X509TrustManagerExtensions
import api.vsk.ApiConfig
import app.network.CertificatePinnerProvider
import java.net.HttpURLConnection
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CertificateVerifier(private val config: ApiConfig) {
  /**
   * Инициализация TrustManagerExtensions.
   * Позволяет использовать checkServerTrusted(...)
   * */
  private val extensions: X509TrustManagerExtensions by lazy { createExtensions() }

  /**
   * Initialising the factory with a null KeyStore loads the system's default trusted certificates.
   * first throws NoSuchElementException if no X509TrustManager is returned.
   */
  private fun createExtensions(): X509TrustManagerExtensions {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers = trustManagerFactory.trustManagers
    val x509TrustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
    return X509TrustManagerExtensions(x509TrustManager)
  }

  @Throws(SSLException::class)
  private fun checkServerCertificates(connection: HttpsURLConnection): List<X509Certificate> {
    val serverCertificates = connection.serverCertificates
    // serverCertificates is typed Certificate[], so it is copied into an X509Certificate array. A
    // non-X.509 entry would make this copy throw ArrayStoreException.
    val chain = Arrays.copyOf(serverCertificates, serverCertificates.size, Array<X509Certificate>::class.java)
    try {
      // Returns the validated chain up to a trusted root, which the pinner then checks. A
      // CertificateException is rethrown as SSLException, so callers handle a single exception
      // type.
      return extensions.checkServerTrusted(chain, "RSA", connection.url.host)
    } catch (e: CertificateException) {
      throw SSLException(e)
    }
  }

  @Throws(KeyManagementException::class, NoSuchAlgorithmException::class, SSLException::class)
  fun configureConnection(connection: HttpURLConnection) {
    val connection = connection as? HttpsURLConnection ?: return
    val otherServer = config.isDefaultUrl().not()

    if (otherServer) {
      val sslContext = SSLContext.getInstance("SSL")
      // No pins for another server: the platform's trusted certificates and host check
      sslContext.init(
        null,
        null,
        SecureRandom()
      )
      connection.sslSocketFactory = sslContext.socketFactory
      connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
    } else {
      val pinnerForUrl = CertificatePinnerProvider.createPinner()
      // connect must run first because serverCertificates is only available after the handshake.
      // Without it, reading them throws IllegalStateException.
      connection.connect()
      pinnerForUrl.check(connection.url.host, checkServerCertificates(connection))
    }
  }

  private object TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = true
  }
}
