package app.notification.repository

import app.notification.NotificationDao
import app.notification.SenderDao

class SenderRepository(
    private val senderDao: SenderDao,
    private val notificationDao: NotificationDao
) {

    /**
     * Clears the sender's history: its notifications go, and preview, type and counter are reset;
     * the sender row stays.
     */
    fun resetSender(senderId: Long) {
        notificationDao.removeSenderNotifications(senderId)
        senderDao.clearLastMessage(senderId)
        senderDao.setMimeType(senderId, "text/plain")
        senderDao.setUnreadCount(senderId, 0)
    }
}
