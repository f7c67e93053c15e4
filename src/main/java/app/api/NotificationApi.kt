/*
 * Declares the notification calls as RxJava types. They fetch one notification, acknowledge it,
 * list bad notifications from a timestamp as a Long-keyed map, reply and complain. Three calls
 * take a sign argument and getNotification takes a signedMessageToken; none of these values is
 * built here.
 */
package app.api

import app.model.NotificationInfo
import app.model.NotificationReply
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap

interface NotificationApi {
    fun getNotification(
        clientId: Long,
        msgId: Long?,
        signedMessageToken: String
    ): Single<NotificationInfo>

    fun acknowledgeMessage(
        clientId: Long,
        msgId: Long?,
        sign: String
    ): Completable

    fun getBadNotifications(
        clientId: Long,
        timestamp: Long,
        sign: String
    ): Single<HashMap<Long, String>>

    fun replyNotification(
        recipientId: Long,
        reply: NotificationReply
    ): Completable

    fun complainNotification(
        senderId: Long,
        recipientId: Long,
        notificationId: Long,
        reason: String,
        sign: String
    ): Completable
}
