/*
 * Implements X509TrustManager with both check methods empty, so no chain or auth type makes them
 * throw. getAcceptedIssuers returns an empty array.
 */
package app.network.tls

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts every certificate chain; used only for a base URL other than the default one.
 */
class TrustAllManager : X509TrustManager {
  override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

  override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

  override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
