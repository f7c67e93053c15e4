/*
 * Declares the sender calls: fetching SenderInfo for a nullable id, and a senderAction that only
 * signals completion.
 */
package app.api

import app.model.SenderInfo
import io.reactivex.Completable
import io.reactivex.Single

interface SenderApi2 {
    fun getSenderInfo(
        id: Long?
    ): Single<SenderInfo>

    fun senderAction(
        id: Long?,
        recipientId: Long?,
        ts: Long?,
        block: String,
        sign: String
    ): Completable
}
