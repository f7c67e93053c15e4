package com.melrinia.mobile.vestochka.api.internal.v2;

import ad.o_2;

import com.melrinia.mobile.vestochka.api.model.NotificationInfoV2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Version 2 calls identify the caller with the Melrinia-Recipient-Id header; the version 3 interfaces
 * use Melrinia-Recipient-Instance-Id instead.
 */
public interface NotificationsV2Api {

    @GET("recipient/v2/notifications/{notificationId}")
    o_2<NotificationInfoV2> getNotification(@Path("notificationId") long notificationId,
                                            @Header("Melrinia-Recipient-Id") long instanceId,
                                            @Header("Melrinia-Sign") String sign);
}
