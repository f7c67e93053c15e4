/*
 * Holds the numeric code, message and status of a request error.
 */
package com.vk.push.core.network.model

internal data class ResponseError(
    val code: Int,
    val message: String,
    val status: String
)
