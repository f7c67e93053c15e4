/*
 * Alert that shows a title and message supplied by the caller, with one button that closes it.
 * newInstance stores both strings in the arguments Bundle, and onCreateDialog reads them back each
 * time the dialog is built, including after re-creation.
 */
package app.notification.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.databinding.FragmentWarningBinding
import app.ui.base.BaseBindingDialogFragment
import com.melrinia.mobile.vestochka.R

class WarningDialog : BaseBindingDialogFragment<FragmentWarningBinding>() {
    override val layoutId = R.layout.fragment_warning

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(title: String, message: String) =
            WarningDialog().apply { arguments = Bundle().apply { putString(KEY_TITLE, title)
                                                putString(KEY_MESSAGE, message) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // These reads throw only if the arguments are missing entirely. A missing key simply gives
        // null, and the builder then shows no text for it.
        val title = arguments!!.getString(KEY_TITLE)
        val message = arguments!!.getString(KEY_MESSAGE)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(getString(R.string.notification_provider_dialog_confirm)) { _, _ -> dismiss() }
            .create()
    }
}
