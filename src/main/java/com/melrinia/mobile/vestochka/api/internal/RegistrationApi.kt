/*
 * Retrofit interface for phone registration and for replacing a recipient's push tokens. A GET
 * starts registration for the phone, and a POST with a RegConf body to the same path returns a
 * Long.
 */
package com.melrinia.mobile.vestochka.api.internal

import com.melrinia.mobile.vestochka.api.model.PushToken
import com.melrinia.mobile.vestochka.api.model.RegConf
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RegistrationApi {
    @GET("recipient/v1/registration/{phone}")
    fun clientRegistration(
            @Path("phone") phone: String
    ): Single<String>

    @JvmSuppressWildcards
    @Headers("Content-Type:application/json")
    @POST("recipient/v1/registration/{phone}")
    fun clientRegistrationConf(
            @Path("phone") phone: String,
            @Body body: RegConf
    ): Single<Long>

    /**
     * The whole token list is sent as one JSON array in a PUT, under the recipient id in the path.
     */
    @JvmSuppressWildcards
    @Headers("Content-Type:application/json")
    @PUT("recipient/v1/tokens/{recipient_id}")
    fun updateClientTokens(
            @Path("recipient_id") clientId: Long,
            @Body body: List<PushToken>
    ): Completable
}
