/*
 * Builds Notification and Sender objects, either from a NotificationInfo that arrived with a push
 * id or from a greeting ChatMessage. The Notification builders stamp saveTime with the current
 * wall-clock time and pass 0 for the two unnamed positional fields. The Sender builders take name
 * and color from SenderInfo and text and time from the message, with status -1 and a zero
 * new-notification count.
 */
package messages.mapping

import app.model.NotificationInfo
import app.model.SenderInfo
import message.ChatMessage
import messaging.Notification
import messaging.Sender

/**
 * Вспомогательный класс для приведения сообщения в разные формы
 */
object MessageFactory {
    /**
     * Missing validTime or serverTime become 0L, and saveTime records when this conversion ran
     * rather than when the message was delivered.
     */
    fun toMessage(info: NotificationInfo, pushId: String): Notification {
        return Notification(
            id = info.id,
            pushId = pushId,
            senderId = info.senderId,
            content = info.content,
            date = info.deliveryTime,
            saveTime = System.currentTimeMillis(),
            validTime = info.validTime ?: 0L,
            serverTime = info.serverTime ?: 0L,
            0,
            0,
            mimeType = info.mimeType
        )
    }

    /**
     * A greeting has no push, so pushId is left empty and validTime and serverTime are fixed at 0L
     * rather than read from the message.
     */
    fun fromHelloMessage(helloMessage: ChatMessage): Notification {
        return Notification(
            id = helloMessage.id,
            pushId = "",
            senderId = helloMessage.senderId,
            content = helloMessage.message,
            date = helloMessage.createdAt,
            saveTime = System.currentTimeMillis(),
            validTime = 0L,
            serverTime = 0L,
            0,
            0,
            mimeType = helloMessage.mimeType
        )
    }

    /**
     * The Sender's lastMessage and date come from the notification, so the sender row reflects
     * this newest message.
     */
    fun toSender(info: NotificationInfo, sender: SenderInfo): Sender {
        return Sender(
            id = info.senderId,
            shortName = sender.shortName,
            lastMessage = info.content,
            date = info.deliveryTime,
            color = sender.color,
            "",
            status = -1,
            newNotificationCount = 0,
            mimeType = info.mimeType
        )
    }

    /**
     * Same as toSender, but the text and time come from the greeting message.
     */
    fun helloToSender(helloMessage: ChatMessage, sender: SenderInfo): Sender {
        return Sender(
            id = helloMessage.senderId,
            shortName = sender.shortName,
            lastMessage = helloMessage.message,
            date = helloMessage.createdAt,
            color = sender.color,
            "",
            status = -1,
            newNotificationCount = 0,
            mimeType = helloMessage.mimeType
        )
    }
}
