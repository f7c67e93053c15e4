/*
 * Strategy for adjusting the TLS settings of an OkHttpClient.Builder. It returns the builder so
 * calls can be chained.
 */
package app.network.tls

import okhttp3.OkHttpClient

interface ClientConfigurator {
  fun configure(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
