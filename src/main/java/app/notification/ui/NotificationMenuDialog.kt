/*
 * Menu dialog for a single notification with complain, copy and delete actions. newInstance packs
 * the notification id, sender id, content and mime type into the arguments, and onCreateView reads
 * them back to wire a click listener on each of three binding views. Complain opens
 * ComplainFragment in the content container of NotificationActivity. Copy puts the formatted text
 * on the clipboard and shows a toast. Delete opens NotificationDeleteDialog for this one id. Each
 * action then dismisses this menu.
 */
package app.notification.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.MessageFormatter
import app.databinding.FragmentNotificationMenuDialogBinding
import app.nav.addFragment
import app.nav.showToast
import app.ui.base.BaseBindingDialogFragment
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity

class NotificationMenuDialog : BaseBindingDialogFragment<FragmentNotificationMenuDialogBinding>() {
    override val layoutId = R.layout.fragment_notification_menu_dialog

    companion object {
        private const val KEY_NOTIFICATIONS_ID = "KEY_NOTIFICATIONS_ID"
        private const val KEY_SENDER_ID = "KEY_SENDER_ID"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_MIME_TYPE = "KEY_MIME_TYPE"

        fun newInstance(
            notificationId: Long,
            senderId: Long,
            content: String?,
            mimeType: String
        ) = NotificationMenuDialog().apply { arguments = Bundle()
            .apply { putLong(KEY_NOTIFICATIONS_ID, notificationId)
                    putLong(KEY_SENDER_ID, senderId)
                    putString(KEY_CONTENT, content)
                    putString(KEY_MIME_TYPE, mimeType)} }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val senderId = this.arguments!!.getLong(KEY_SENDER_ID)
        val notificationId = this.arguments!!.getLong(KEY_NOTIFICATIONS_ID)
        // newInstance accepts null content, which is taken as empty text.
        val content = this.arguments!!.getString(KEY_CONTENT) ?: ""
        // This throws if the arguments carry no mime type, as when the dialog is not made by
        // newInstance.
        val mimeType = this.arguments!!.getString(KEY_MIME_TYPE)!!

        // No notification to complain about
        if (notificationId == 0L) binding.textViewTitle.visibility = View.GONE
        // This requires the host to be NotificationActivity, because the cast throws on any other
        // activity when the title is clicked.
        binding.textViewTitle.setOnClickListener {
            (activity as NotificationActivity).addFragment(
                R.id.content,
                ComplainFragment.newInstance(
                    notificationId,
                    senderId,
                    content,
                    mimeType
                )
            )
            dismiss()
        }
        binding.textViewCopy.setOnClickListener {
            // The raw content becomes the clip label, while the clip text is the content formatted
            // by MessageFormatter for its mime type.
            val clip: ClipData = ClipData.newPlainText(
                content, MessageFormatter.toSpanned(content, mimeType, true)
            )
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            requireContext().showToast(
                requireContext().getString(R.string.action_menu_clip_data)
            )
            dismiss()
        }
        binding.textViewDelete.setOnClickListener {
            // The id goes through the delete dialog's string list, so 15L becomes "15" and is
            // parsed back to 15L. Deletion happens only if the user confirms there.
            NotificationDeleteDialog.newInstance(arrayListOf(notificationId.toString()))
                .let { it.show(requireActivity().supportFragmentManager, it.tag) }
            dismiss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
