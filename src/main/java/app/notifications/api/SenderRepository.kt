/*
 * Wraps SenderApi to fetch sender details and to send sender actions, logging each result under
 * TAG.
 */
package app.notifications.api

import android.util.Log
import app.api.SenderApi2
import app.model.SenderInfo
import app.network.addRetry
import app.nav.TAG
import app.network2.ApiFactory
import com.melrinia.mobile.vestochka.api.internal.SenderApi
import io.reactivex.Completable
import io.reactivex.Single

class SenderRepository(private val apiFactory: ApiFactory,
                       private val senderApi: SenderApi) : SenderApi2 {

    override fun getSenderInfo(id: Long?): Single<SenderInfo> {
        // Only this call goes through addRetry, and the logging is attached to the stream that
        // addRetry returns, so it observes what addRetry emits and not the raw SenderApi stream.
        return senderApi.getSenderInfo(id)
            .addRetry(apiFactory)
            .doOnSuccess {
                Log.d(this.TAG, "getSenderInfo - OnSuccess: $it")
            }
            .doOnError {
                Log.e(this.TAG, "getSenderInfo - OnError", it)
            }
    }

    override fun senderAction(id: Long?, recipientId: Long?, ts: Long?, block: String, sign: String): Completable {
        // Returned without addRetry, so an error reaches the caller right after it is logged.
        return senderApi.senderAction(id, recipientId, ts, block, sign)
            .doOnComplete {
                Log.d(this.TAG, "senderAction - doOnComplete")
            }
            .doOnError {
                Log.e(this.TAG, "senderAction - OnError", it)
            }
    }
}
