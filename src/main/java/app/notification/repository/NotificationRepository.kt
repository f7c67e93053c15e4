/*
 * Keeps each sender's preview and unread counter in step with its notifications, pairing every
 * notification change with the matching Sender updates.
 */
package app.notification.repository

import app.notification.NotificationDao
import app.notification.SenderDao
import messaging.Notification

class NotificationRepository(
    private val senderDao: SenderDao,
    private val notificationDao: NotificationDao
) {

    fun removeNotification(notification: Notification) {
        // The delete runs first, so the removed notification cannot be picked as the latest one.
        notificationDao.removeNotification(notification.id)
        // If a notification remains, its content, type and date become the preview. If none
        // remain, only the type resets to text/plain, and lastMessage and date keep the removed
        // notification's values.
        notificationDao
            .getLastNotification(notification.senderId)
            ?.run { senderDao.updateLastMessage(senderId, content.orEmpty(), mimeType, date) }
            ?: senderDao.setMimeType(notification.senderId, "text/plain")
    }

    fun addNotification(notification: Notification) {
        notificationDao.insertNotification(notification)

        senderDao.updateLastMessage(
            notification.senderId,
            notification.content.orEmpty(),
            notification.mimeType,
            notification.date
        )

        // The count is read and written back plus one, so 3 becomes 4. This step runs even when
        // IGNORE skipped the insert because the id already existed.
        senderDao
            .getUnreadCount(notification.senderId)
            .let { senderDao.setUnreadCount(notification.senderId, it + 1) }
    }

    /**
     * A notification already read (status 1) leaves the counter as it is.
     */
    fun markNotificationRead(notification: Notification) {
        if (notification.status == 1) return
        notificationDao.markNotificationRead(notification.id)

        // The count is clamped at zero: 2 becomes 1, and 0 stays 0.
        senderDao
            .getUnreadCount(notification.senderId)
            .let { senderDao.setUnreadCount(notification.senderId, maxOf(it - 1, 0)) }
    }

    fun markSenderRead(senderId: Long) {
        notificationDao.updateStatus(senderId, 1)
        senderDao.setUnreadCount(senderId, 0)
    }
}
