/*
 * Declares the client calls as RxJava types. Registration by phone yields a String, confirmation
 * with a RegConf body yields a Long, and a push token update only signals completion.
 */
package app.api

import com.melrinia.mobile.vestochka.api.model.PushToken
import com.melrinia.mobile.vestochka.api.model.RegConf
import io.reactivex.Completable
import io.reactivex.Single

interface ClientApi {
    fun clientRegistration(
        phone: String
    ): Single<String>

    fun clientRegistrationConf(
        phone: String,
        body: RegConf
    ): Single<Long>

    fun updateClientTokens(
        clientId: Long,
        body: List<PushToken>
    ): Completable
}
