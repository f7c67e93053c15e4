/*
 * Combines local sender and notification storage with a sender network API. Two save methods first
 * ask the DAO whether a sender row exists, insert one built by MessageFactory only when it does
 * not, and then add the notification row. Reads come back as an Rx Single, a paged LiveData list
 * or a direct Boolean, while updates and deletes are plain DAO calls with no Rx wrapper.
 */
package notifications

import android.arch.lifecycle.LiveData

import app.api.SenderApi2
import app.model.NotificationInfo
import app.model.SenderInfo
import app.notification.SenderDao
import app.notification.repository.NotificationRepository
import app.notification.repository.SenderRepository as SenderDbDataSource
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import io.reactivex.Completable
import io.reactivex.Single
import message.ChatMessage
import messages.mapping.MessageFactory
import messaging.Sender

/**
 * Sender rows are written through SenderDao, notifications through NotificationRepository.
 * clearSenderHistory and deleteSenderData use different sources.
 */
class SenderRepository(
    notificationsDbDataSource: NotificationRepository,
    senderNetworkDs: SenderApi2,
    senderDbDataSource: SenderDbDataSource,
    private val senderDao: SenderDao
) {

    private val notificationsDbDataSource: NotificationRepository = notificationsDbDataSource
    private val senderNetworkDataSource: SenderApi2 = senderNetworkDs
    private val senderDbDataSource: SenderDbDataSource = senderDbDataSource

    fun clearSenderHistory(senderId: Long) {
        senderDbDataSource.resetSender(senderId)
    }

    fun getSender(senderId: Long): Single<Sender> {
        return senderDao.getSender(senderId)
    }

    fun getSenderInfo(id: Long?): Single<SenderInfo> {
        return senderNetworkDataSource.getSenderInfo(id)
    }

    fun getSenderList(): LiveData<PagedList<Sender>> {
        // With only a page size given, the Paging library's default initial load is three pages,
        // so the first load asks for 60 rows and later loads ask for 20 at a time as observers
        // scroll.
        val factory = senderDao.getSendersDataSourceFactory()

        // постраничная загрузка по 20 элементов
        return LivePagedListBuilder(factory, 20).build()
    }

    /**
     * Unlike saveNotificationWithSender, no sender row is checked or created here.
     */
    fun saveNotificationInfo(notificationInfo: NotificationInfo, pushId: String) {
        // Добавляем уведомление в БД
        notificationsDbDataSource.addNotification(
            MessageFactory.toMessage(
                notificationInfo, pushId
            )
        )
    }

    fun saveNotificationWithSender(
        sender: SenderInfo,
        notificationInfo: NotificationInfo,
        pushId: String
    ) {
        // An existing sender row is left as it is, so newer SenderInfo does not update it; the
        // notification is added either way.
        if (!hasSender(notificationInfo.senderId)) {
            val senderMessage = MessageFactory.toSender(
                notificationInfo, sender)
            senderDao.insertSender(senderMessage)
        }

        // Добавляем уведомление в БД
        notificationsDbDataSource.addNotification(
            MessageFactory.toMessage(
                notificationInfo, pushId
            )
        )
    }

    fun saveHelloMessage(sender: SenderInfo, helloMessage: ChatMessage) {
        // Same check-then-insert as above, keyed on the hello message's senderId. The stored
        // notification is built from the hello message alone, with no pushId.
        if (!hasSender(helloMessage.senderId)) {
            val senderMessage = MessageFactory.helloToSender(
                helloMessage, sender)
            senderDao.insertSender(senderMessage)
        }

        // Добавляем уведомление в БД
        notificationsDbDataSource.addNotification(MessageFactory.fromHelloMessage(
            helloMessage
        )
        )
    }

    /**
     * Removes only the sender row through the DAO; no notification rows are touched by this call.
     */
    fun deleteSenderData(senderId: Long) {
        senderDao.deleteSender(senderId)
    }

    fun senderAction(id: Long?, recipientId: Long?, ts: Long?, block: String, sign: String): Completable {
        return senderNetworkDataSource.senderAction(id, recipientId, ts, block, sign)
    }

    /**
     * The Boolean is returned directly on the calling thread, so the save methods wait for this
     * lookup before deciding whether to insert.
     */
    fun hasSender(senderId: Long): Boolean {
        return senderDao.hasSender(senderId)
    }

    fun updateLastMessage(senderId: Long, lastMessage: String, mimeType: String, date: Long) {
        senderDao.updateLastMessage(senderId, lastMessage, mimeType, date)
    }

    fun updateSenderStatus(senderId: Long, senderStatus: Int) {
        senderDao.updateStatus(senderId, senderStatus)
    }
}
