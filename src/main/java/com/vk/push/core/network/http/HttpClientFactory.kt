/*
 * Builds a client from the z_2.a_2() builder. The single readTimeout value, in seconds, goes to
 * three builder calls along with the retry flag. The interceptors are then passed to q_2.A
 * together with the builder's K(), and b() builds the result.
 */
package com.vk.push.core.network.http

import be.q_2
import if_.w_2
import if_.z_2
import java.util.concurrent.TimeUnit

/**
 * A factory that creates HttpClient instances.
 */
internal object HttpClientFactory {
    private const val DEFAULT_TIMEOUT = 60L

    fun create(
        readTimeout: Long = DEFAULT_TIMEOUT,
        retryOnConnectionFailure: Boolean = true,
        vararg interceptors: w_2
    ): z_2 {
        // With the defaults, each of the three calls gets 60 seconds and retry stays on.
        val callTimeout = z_2.a_2()
            .e(readTimeout, TimeUnit.SECONDS)
            .Z(readTimeout, TimeUnit.SECONDS)
            .L(readTimeout, TimeUnit.SECONDS)
            .M(retryOnConnectionFailure)

        q_2.A(callTimeout.K(), interceptors)

        return callTimeout.b()
    }
}
