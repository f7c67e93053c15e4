/*
 * Turns a call into a suspending result. await registers a ContinuationCallback and suspends until
 * the continuation it holds is resumed. handleCall then reads the body under d1_2.b() and sorts
 * the outcome into a success or a failure.
 */
package com.vk.push.core.network.utils

import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import df.d1_2
import if_.d0_2
import if_.e_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun e_2.await(): d0_2 =
    suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(
            call = this,
            continuation = continuation
        )
        r(callback)
        continuation.v(callback)
    }

/**
 * Executes the call and maps a successful body; error bodies and unsuccessful responses become failures.
 */
internal suspend inline fun <T : Any> handleCall(call: e_2, mapper: (String) -> T): Result<T> {
    return try {
        val response = call.await()

        // A missing body becomes an empty string, so the checks below never see null.
        val body: String = withContext(d1_2.b()) {
            response.a()?.y() ?: ""
        }
        when {
            // This is checked before I(), so a body carrying an error fails even when I() is true.
            body.hasErrorBody() -> {
                val errorResponse = body.parseErrorResponse()
                val exception = VkpnsRequestWithErrorBodyException(errorResponse.toString(), errorResponse.code)
                Result.failure(exception)
            }
            response.I() -> {
                val parsedBody: T = mapper(body)
                Result.success(parsedBody)
            }
            else -> {
                // Reached only when there is no error body and I() is false.
                val exception = VkpnsRequestException(response.K(), response.g())
                Result.failure(exception)
            }
        }
    } catch (error: Exception) {
        Result.failure(error)
    }
}
