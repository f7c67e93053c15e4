/*
 * Declares the version 3 registration calls: request a one-time code for a phone number, confirm
 * registration, and update the push token.
 */
package com.melrinia.mobile.vestochka.api.internal.v3;

import ad.b_2;
import ad.o_2;

import com.melrinia.mobile.vestochka.api.model.OtpRequest;
import com.melrinia.mobile.vestochka.api.model.OtpResponseV3;
import com.melrinia.mobile.vestochka.api.model.PushTokenV3;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import dto.RegistrationConfirm;

public interface RegistrationApiV3 {

    /**
     * The phone number is a path segment and the app code a query parameter. Neither this call nor
     * confirmRegistration sends the instance or sign headers.
     */
    @POST("recipient/v3/registration/{phone}")
    o_2<OtpResponseV3> requestOtp(@Path("phone") String phone,
                                  @Query("app") String appCode,
                                  @Body OtpRequest request);

    @PUT("recipient/v3/registration/{phone}")
    o_2<Long> confirmRegistration(@Path("phone") String phone,
                                  @Body RegistrationConfirm request);

    /**
     * The token and its type travel in the request body, and this call, unlike the two above,
     * carries the instance id and sign.
     */
    @PUT("recipient/v3/tokens")
    b_2 updateToken(@Body PushTokenV3 request,
                    @Header("Melrinia-Recipient-Instance-Id") long instanceId,
                    @Header("Melrinia-Sign") String sign);
}
