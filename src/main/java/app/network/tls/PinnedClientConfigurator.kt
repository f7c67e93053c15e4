/*
 * Adds certificate pinning to an OkHttp client, using a new pinner from CertificatePinnerProvider
 * on each configure call.
 */
package app.network.tls

import app.network.CertificatePinnerProvider
import okhttp3.OkHttpClient

class PinnedClientConfigurator : ClientConfigurator {
  override fun configure(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
    // pinner берется из Provider
    val pinner = CertificatePinnerProvider.createPinner()
    return clientBuilder.certificatePinner(pinner)
  }
}
