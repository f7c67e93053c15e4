package app.notification.repository

import app.notification.NotificationDao
import app.notification.SenderDao

class SenderRepository(
    private val senderDao: SenderDao,
    private val notificationDao: NotificationDao
) {

    /**
     * Resets preview, type and counter; the sender row and its notifications stay.
     */
    fun resetSender(senderId: Long) {
        senderDao.clearLastMessage(senderId)
        senderDao.setMimeType(senderId, "text/plain")
        senderDao.setUnreadCount(senderId, 0)
    }
}
