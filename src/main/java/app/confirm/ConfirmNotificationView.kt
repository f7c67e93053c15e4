/*
 * Declares what the form answering screen must offer its view model. It supplies a context through
 * HasContext and its Activity. It is told when to show or hide progress, which notification and
 * sender to display, and how each action or load ended.
 */
package app.confirm

import android.app.Activity
import app.ui.base.HasContext
import com.melrinia.push.api.bean.FeedbackRequest
import messaging.Notification
import messaging.Sender

/**
 * The form answering screen as ConfirmNotificationViewModel drives it.
 */
interface ConfirmNotificationView : HasContext {

    fun getActivity(): Activity

    fun showProgress()

    fun hideProgress()

    fun bindSender(sender: Sender)

    fun showNotification(notification: Notification, confirmForm: FeedbackRequest)

    /**
     * Count of the unanswered forms waiting besides the shown one.
     */
    fun updateCounter(count: Int)

    fun onActionSuccess()

    /**
     * No unanswered form is left.
     */
    fun onDismiss()

    fun onLoadError()

    fun showError(message: String)
}
