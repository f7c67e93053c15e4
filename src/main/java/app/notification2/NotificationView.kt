package app.notification2

import app.ui.base.PinScreen
import messaging.Notification

/**
 * Adds the notification display, status and deletion calls below to PinScreen's members.
 */
interface NotificationView : PinScreen {

    fun showMessage(message: Notification)

    fun showEmptyState()

    fun setStatus(status: Int)

    fun deleteItem(id: Long)

    fun setSubtitle(message: String)

    fun showError()

}
