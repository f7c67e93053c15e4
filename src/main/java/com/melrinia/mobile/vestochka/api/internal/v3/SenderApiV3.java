/*
 * Declares one version 3 call that sends an action about a sender as the body of a PUT request,
 * with the sender named by id in the path and the request identified and signed by headers.
 */
package com.melrinia.mobile.vestochka.api.internal.v3;

import ad.b_2;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import dto.SenderAction;

public interface SenderApiV3 {

    @PUT("recipient/v3/senders/{id}")
    b_2 senderAction(@Path("id") long senderId,
                     @Body SenderAction request,
                     @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                     @Header("Melrinia-Sign") String sign);
}
