/*
 * Asks the user to confirm either deleting a sender or clearing its history. newInstance stores
 * the sender id, the message and the mode in arguments. onCreateDialog reads them to choose the
 * title and the confirm action. That action calls the view model and, only when clearing, also
 * notifies the hosting activity through DialogListener.
 */
package app.notification4

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.databinding.FragmentNotificationProviderDialogBinding
import app.ui.base.BaseBindingDialogFragment
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import dagger.android.support.AndroidSupportInjection

/**
 *
 * Dialog confirming clearing the history or deleting a sender.
 *
 */
class NotificationProviderDialog : BaseBindingDialogFragment<FragmentNotificationProviderDialogBinding>(), NotificationProviderView {
    lateinit var viewModel: NotificationProviderViewModel
    /**
     * This is non-null only while the dialog is attached to an activity that implements
     * DialogListener.
     */
    private var listener: DialogListener? = null

    override val layoutId: Int
        get() = R.layout.fragment_notification_provider_dialog

    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        // A host activity that does not implement the interface leaves listener null, and the
        // clear callback is then skipped.
        listener = activity as? DialogListener
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sender = arguments!!.getLong(KEY_SENDER_ID)
        val dialogMessage = arguments!!.getString(KEY_MESSAGE)
        val isDeleteSender = arguments!!.getBoolean(KEY_IS_DELETE)

        // For example, newInstance(42, message, false) gives the clear-history title, and
        // confirming calls clearHistory(42) and then onClearConfirmed. With true, confirming calls
        // deleteSender(42) and notifies nobody.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(if (isDeleteSender) R.string.action_menu_deleting else R.string.bottom_sheet_menu_clear_history))
            .setMessage(dialogMessage)
            .setPositiveButton(getString(R.string.notification_provider_dialog_confirm)) { _, _ ->
                if (isDeleteSender) {
                    viewModel.deleteSender(sender)
                } else {
                    viewModel.clearHistory(sender)
                    listener?.onClearConfirmed()
                }
            }
            .setNegativeButton(getString(R.string.notification_provider_dialog_cancel), NoOpClickListener)
            .create()
        return dialog
    }

    override fun showPanel(isShow: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // The reference is dropped on detach, so the dialog keeps no hold on an activity it has
        // left.
        listener = null
        super.onDetach()
    }

    interface DialogListener {
        /**
         * Метод срабатывает после очистки истории.
         */
        fun onClearConfirmed()
    }

    companion object {
        private const val KEY_SENDER_ID = "KEY_SENDER_ID"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_IS_DELETE = "KEY_IS_DELETE"

        fun newInstance(senderId: Long, dialogMessage: String, isDelete: Boolean) = NotificationProviderDialog().apply {
            arguments = Bundle().apply {
                putLong(KEY_SENDER_ID, senderId)
                putString(KEY_MESSAGE, dialogMessage)
                putBoolean(KEY_IS_DELETE, isDelete)
            }
        }
    }
}
