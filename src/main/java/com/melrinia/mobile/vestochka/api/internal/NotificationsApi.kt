/*
 * Retrofit interface for the recipient notification endpoints, each returning an RxJava Single or
 * Completable. Recipient or sender ids go in the path, and every call except replyNotification
 * carries a sign query parameter supplied by the caller.
 */
package com.melrinia.mobile.vestochka.api.internal

import app.model.NotificationInfo
import app.model.NotificationReply
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {
    /**
     * JvmSuppressWildcards keeps generic types in the Java signature free of wildcards so Retrofit
     * sees exact types, and a null msgId is left out of the query by Retrofit.
     */
    @JvmSuppressWildcards
    @GET("recipient/v1/notification/{recipient_id}")
    fun getNotification(
            @Path("recipient_id") clientId: Long,
            @Query("id") msgId: Long?,
            @Query("sign") signedMessageToken: String,
    ): Single<NotificationInfo>

    /**
     * The reply object is serialized as the JSON request body, and the Completable carries no
     * response data.
     */
    @JvmSuppressWildcards
    @Headers("Content-Type:application/json")
    @POST("recipient/v1/reply/{recipient_id}")
    fun replyNotification(
            @Path("recipient_id") recipientId: Long,
            @Body reply: NotificationReply
    ): Completable

    @JvmSuppressWildcards
    @Headers("Content-Type:application/json")
    @POST("recipient/v1/complain/{id}")
    fun complainNotification(
            @Path("id") senderId: Long,
            @Query("recipient_id") recipientId: Long,
            @Query("notification_id") notificationId: Long,
            @Query("reason") reason: String,
            @Query("sign") sign: String
    ): Completable

    /**
     * Confirmation is a GET whose signature travels in the query string.
     */
    @GET("recipient/v1/confirm/{recipient_id}")
    fun confirmNotification(
            @Path("recipient_id") clientId: Long?,
            @Query("id") msgId: Long?,
            @Query("sign") sign: String
    ): Completable

    /**
     * The JSON object in the response is decoded into a HashMap keyed by Long with String values.
     */
    @JvmSuppressWildcards
    @GET("recipient/v1/list/{recipient_id}")
    @Headers("Content-Type:application/json")
    fun getBadNotifications(
            @Path("recipient_id") recipient_id: Long,
            @Query("ts") timestamp: Long,
            @Query("sign") sign: String
    ): Single<HashMap<Long, String>>

}
