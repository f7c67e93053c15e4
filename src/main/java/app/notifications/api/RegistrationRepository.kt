/*
 * Wraps RegistrationApi for phone registration, confirmation and push-token upload, logging each
 * outcome under TAG and passing results through unchanged. Only updateClientTokens changes its
 * stream, turning a 404 HTTP failure into InvalidTokenException through NotFoundFallback.
 */
package app.notifications.api

import android.util.Log
import api.vsk.ApiConfig
import app.api.ClientApi
import app.nav.TAG
import app.session.InvalidTokenException
import com.melrinia.mobile.vestochka.api.internal.RegistrationApi
import com.melrinia.mobile.vestochka.api.model.PushToken
import com.melrinia.mobile.vestochka.api.model.RegConf
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

class RegistrationRepository(private val configs: ApiConfig,
                    private val registrationApi: RegistrationApi) : ClientApi {

    override fun clientRegistration(phone: String): Single<String> {
        return registrationApi.clientRegistration(phone)
            .doOnSuccess {
                Log.d(this.TAG, "clientRegistration - OnSuccess")
            }
            .doOnError {
                Log.e(this.TAG, "clientRegistration - OnError", it)
            }
    }

    override fun clientRegistrationConf(phone: String, body: RegConf): Single<Long> {
        // Overwrites the caller's RegConf in place with the configured app value before sending
        // it, so the same object still holds that value afterwards.
        body.app = configs.vskApp
        return registrationApi.clientRegistrationConf(phone, body)
            .doOnSuccess {
                Log.d(this.TAG, "clientRegistrationConf - OnSuccess")
            }
            .doOnError {
                Log.e(this.TAG, "clientRegistrationConf - OnError", it)
            }
    }

    override fun updateClientTokens(clientId: Long, body: List<PushToken>): Completable {
        // The logging hooks come before onErrorResumeNext, so the log records the original
        // HttpException and not the translated error.
        return registrationApi.updateClientTokens(clientId, body)
            .doOnComplete {
                Log.d(this.TAG, "updateClientTokens - OnSuccess")
            }
            .doOnError {
                Log.e(this.TAG, "updateClientTokens - OnError", it)
            }
            .onErrorResumeNext(NotFoundFallback)
    }

    private object NotFoundFallback : Function<Throwable, CompletableSource> {

        override fun apply(t: Throwable): CompletableSource {
            // Only an HTTP 404 is translated, into an InvalidTokenException wrapping the
            // HttpException; any other error, such as a 500, is emitted again unchanged.
            return if (t is HttpException && t.code() == 404) {
                Completable.error(InvalidTokenException(t))
            } else {
                Completable.error(t)
            }
        }

    }
}
