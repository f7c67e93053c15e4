/*
 * Passes registration calls straight through to ClientApi: requesting registration by phone,
 * confirming it with a RegConf that yields a Long, and uploading push tokens for a client id,
 * returning the Rx types unchanged.
 */
package registration.api

import app.api.ClientApi
import com.melrinia.mobile.vestochka.api.model.PushToken
import com.melrinia.mobile.vestochka.api.model.RegConf
import io.reactivex.Completable
import io.reactivex.Single

class RegistrationRepository(private val dataSource: ClientApi) {
    fun requestRegistration(phone: String): Single<String> {
        return dataSource.clientRegistration(phone)
    }

    fun confirmRegistration(phone: String, body: RegConf): Single<Long> {
        return dataSource.clientRegistrationConf(phone, body)
    }

    fun updateTokens(clientId: Long, body: List<PushToken>): Completable {
        return dataSource.updateClientTokens(clientId, body)
    }
}
