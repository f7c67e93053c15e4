/*
 * Confirmation dialog for deleting notifications. The ids travel in the arguments Bundle as
 * strings and are parsed back to Long when the dialog is built. On confirm, each id is handed to
 * the host activity, which decides what deletion means. NotificationActivity deletes the
 * notification, DetailsImageActivity deletes the image and closes, and any other host ignores the
 * confirmation.
 */
package app.notification.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.databinding.FragmentNotificationProviderDialogBinding
import app.ui.base.BaseBindingDialogFragment
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity

class NotificationDeleteDialog : BaseBindingDialogFragment<FragmentNotificationProviderDialogBinding>() {
    override val layoutId = R.layout.fragment_notification_provider_dialog

    companion object {
        private const val KEY_NOTIFICATIONS_ID = "KEY_NOTIFICATIONS_ID"

        /**
         * The ids are stored as strings because the Bundle holds a string list, so a caller turns
         * 15L into "15".
         */
        fun newInstance(ids: ArrayList<String>) =
            NotificationDeleteDialog().apply { arguments = Bundle()
                .apply { putStringArrayList(KEY_NOTIFICATIONS_ID, ids) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the arguments are missing, as when the dialog is not made by newInstance,
        // or if an id is not a decimal Long. For example, "15" becomes 15L.
        val ids = arguments!!.getStringArrayList(KEY_NOTIFICATIONS_ID)!!
            .map { it.toLong() }
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.action_menu_deleting))
            .setMessage(getString(R.string.notification_dialog_info))
            .setPositiveButton(getString(R.string.notification_provider_dialog_confirm)) { _, _ ->
                ids.forEach { id ->
                    when (val parent = activity) {
                        is NotificationActivity -> parent.deleteNotification(id)
                        is DetailsImageActivity -> parent.deleteImageAndClose(id)
                    }
                }
            }
            .setNegativeButton(getString(R.string.notification_provider_dialog_cancel), NoOpClickListener)
            .create()
    }
}
