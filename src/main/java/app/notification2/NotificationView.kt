/*
 * Implementers render one Notification at a time and react to empty, error, status and subtitle
 * updates; deleteItem receives the item's Long id.
 */
package app.notification2

import app.ui.base.LoadingView
import messaging.Notification

/**
 * Adds the notification display, status and deletion calls below to LoadingView's members.
 */
interface NotificationView : LoadingView {

    fun showMessage(message: Notification)

    fun showEmptyState()

    fun setStatus(status: Int)

    fun deleteItem(id: Long)

    fun setSubtitle(message: String)

    fun showError()

}
