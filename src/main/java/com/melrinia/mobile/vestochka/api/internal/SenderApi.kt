/*
 * Retrofit interface to fetch a sender's details and to apply an action to a sender for a
 * recipient, both keyed by sender id in the path.
 */
package com.melrinia.mobile.vestochka.api.internal

import app.model.SenderInfo
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SenderApi {
    @JvmSuppressWildcards
    @GET("recipient/v1/sender/{id}")
    fun getSenderInfo(
            @Path("id") id: Long?
    ): Single<SenderInfo>

    /**
     * The action name goes in the query as a String with a caller-supplied sign, and Retrofit
     * omits a null ts or recipientId from the query.
     */
    @JvmSuppressWildcards
    @PUT("recipient/v1/sender-action/{id}")
    fun senderAction(
            @Path("id") id: Long?,
            @Query("recipient_id") recipientId: Long?,
            @Query("ts") ts: Long?,
            @Query("action") block: String,
            @Query("sign") sign: String
    ): Completable
}
