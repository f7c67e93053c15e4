/*
 * Lists the notifications the server reports as not received, leaving out any already stored
 * locally. The server request carries a nonce and a signature over the nonce followed by the
 * client id. Single.zip waits for both the server list and the local ids, then drops server
 * entries whose id is found locally. A missing client id yields an error Single without any
 * request.
 */
package notification

import app.crypto.Signer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import notifications.NotificationsRepository
import storage.IdStore

class UnreceivedNotificationsUseCase(
    private val notificationRepository: NotificationsRepository,
    private val clientIdStorage: IdStore,
    private val contentSigner: Signer
) :
    UseCase<List<UnreceivedNotification>, Unit>() {


    override fun buildSingle(params: Unit?): Single<List<UnreceivedNotification>> =
        clientIdStorage.get()?.let { clientId ->
            val nonce = System.currentTimeMillis()
            val dbIdsSingle = notificationRepository.getAllNotifications().map { it.map { it.id } }
            val unreceivedSingle = notificationRepository.getBadNotifications(
                clientId, nonce,
                contentSigner.sign(("" + nonce + clientId).toByteArray())
            ).map { it.toList() }
            // zip fails if either source fails, so a local read error also discards the server
            // list.
            Single.zip(
                unreceivedSingle, dbIdsSingle,
                BiFunction<List<Pair<Long, String>>, List<Long>, List<Pair<Long, String>>> { unreceived, dbIds ->
                    unreceived.filterNot { pair -> dbIds.contains(pair.first) }
                }).map { it.map { UnreceivedNotification(it.first, it.second) } }

        } ?: Single.error(IllegalStateException("Пользователь не авторизован"))
}
