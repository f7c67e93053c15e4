/*
 * Fetches one pushed notification from the server, confirms its receipt, decrypts it when needed,
 * stores it locally and returns it paired with its sender. buildSingle signs the push id as a
 * request token, loads the notification, then starts a separate confirmation request whose
 * signature covers the content as received, before decryption. The notification is then saved by
 * one of two repository paths, depending on whether the sender is already known. Both paths read
 * the sender back from the repository, and the whole chain is subscribed on the io scheduler.
 */
package notification

import android.annotation.SuppressLint
import android.util.Log
import app.crypto.HybridDecryptor
import app.crypto.Signer
import app.nav.TAG
import app.model.NotificationInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import messaging.Sender
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore

class ReceiveNotificationUseCase(
    private val clientIdStorage: IdStore,
    private val notificationRepository: NotificationsRepository,
    private val senderRepository: SenderRepository,
    private val contentDecryptor: HybridDecryptor,
    private val contentSigner: Signer
) :
    UseCase<Pair<Sender, NotificationInfo>, ReceiveNotificationUseCase.NotificationRef>() {

    /**
     * The confirmation is started without waiting for it and its Disposable is dropped, so a
     * failure is only logged and never affects the notification chain.
     */
    @SuppressLint("CheckResult")
    private fun sendConfirmation(clientId: Long, msgId: Long?, n: NotificationInfo) {
        notificationRepository.confirmNotification(
            clientId, msgId,
            contentSigner.sign(n.content.toByteArray())
        ).subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(this.TAG, "Ошибка подтверждения уведомления", it) })
    }

    /**
     * Only notifications flagged as encrypted are decrypted; the copy keeps every other field
     * unchanged.
     */
    private fun decryptMessage(n: NotificationInfo) =
        n.copy(content = if (n.encrypt) contentDecryptor.decrypt(n.content) else n.content)


    override fun buildSingle(params: NotificationRef?): Single<Pair<Sender, NotificationInfo>> {
        // Null params throw at once while the Single is being built, not as an error emitted by
        // the Single.
        params ?: throwMissingParams()
        // Without a stored client id, no request is made and the caller gets an error Single
        // instead.
        return clientIdStorage.get()?.let { clientId ->
            Single.fromCallable { contentSigner.sign(params.pushId.toByteArray()) }
                .flatMap { signedMessageToken ->
                    notificationRepository.getNotification(
                        clientId,
                        params.msgId, signedMessageToken
                    )
                }
                .doOnSuccess { sendConfirmation(clientId, params.msgId, it) }.map { decryptMessage(it) }
                .flatMap { n ->
                    if (senderRepository.hasSender(n.senderId))
                        // For a known sender, only the notification is saved; fromCallable defers
                        // the save until subscription, on the io thread. For an unknown sender,
                        // the sender info is fetched first and saved together with the
                        // notification.
                        Single.fromCallable {
                            senderRepository.saveNotificationInfo(
                                n,
                                params.pushId
                            )
                        }.flatMap { senderRepository.getSender(n.senderId) }.map { sender ->
                            sender to n
                        }
                    else
                        senderRepository.getSenderInfo(n.senderId)
                            .doOnSuccess { sender ->
                                senderRepository.saveNotificationWithSender(
                                    sender,
                                    n,
                                    params.pushId
                                )
                            }
                            .flatMap { senderRepository.getSender(n.senderId) }.map { sender ->
                                sender to n
                            }
                }
                .subscribeOn(Schedulers.io())


        } ?: Single.error(IllegalStateException("Пользователь не авторизован"))
    }


    /**
     * msgId selects the notification on the server, while pushId is signed as the request token
     * and stored with the notification.
     */
    class NotificationRef(val msgId: Long, val pushId: String)
}
