/*
 * Declares the version 3 notification calls: fetch one notification, confirm it, complain about
 * it, reply to it, and poll the queue. Each call is identified by the recipient-instance header
 * and the sign header. Every call except the queue call names the notification by id in the path;
 * the queue call takes a timestamp instead.
 */
package com.melrinia.mobile.vestochka.api.internal.v3;

import ad.b_2;
import ad.o_2;

import com.melrinia.mobile.vestochka.api.model.NotificationInfoV2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import java.util.Map;

public interface NotificationsV3Api {

    /**
     * Reuses the version 2 response model; only the identifying header differs from the version 2
     * call.
     */
    @GET("recipient/v3/notifications/{notificationId}")
    o_2<NotificationInfoV2> getNotification(@Path("notificationId") long notificationId,
                                            @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                                            @Header("Melrinia-Sign") String sign);

    @PUT("recipient/v3/notifications/{notificationId}/confirm")
    b_2 confirmNotification(@Path("notificationId") long notificationId,
                            @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                            @Header("Melrinia-Sign") String sign);

    /**
     * The reason is sent as a query parameter rather than a body, so Retrofit URL-encodes it into
     * the request line.
     */
    @POST("recipient/v3/notifications/{notificationId}/complain")
    b_2 complainNotification(@Path("notificationId") long notificationId,
                             @Query("reason") String reason,
                             @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                             @Header("Melrinia-Sign") String sign);

    /**
     * The queue comes back as a map with Long keys and String values, and the after argument is
     * sent as the ts query parameter.
     */
    @GET("recipient/v3/notifications")
    o_2<Map<Long, String>> getNotificationsQueue(@Query("ts") long after,
                                                 @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                                                 @Header("Melrinia-Sign") String sign);

    /**
     * The caller builds the RequestBody and it is sent as given; the static header fixes the
     * plain-text content type.
     */
    @Headers("Content-Type: text/plain")
    @POST("recipient/v3/notifications/{notificationId}/reply")
    b_2 replyNotification(@Path("notificationId") long notificationId,
                          @Body RequestBody body,
                          @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                          @Header("Melrinia-Sign") String sign);
}
