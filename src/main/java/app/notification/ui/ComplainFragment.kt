/*
 * Shows a notification and lets the user send a complaint about it with a typed reason. The
 * notification id, sender id, content and MIME type travel in the arguments set by newInstance.
 * onViewCreated reads them, renders the content, and wires the send button to a listener that
 * encodes the text, signs it with the injected Signer and passes both to the view model. The
 * ComplainView methods show progress, errors and success, and success closes the screen.
 */
package app.notification.ui

import android.os.Bundle
import android.text.Spanned
import android.util.Base64
import android.view.View
import app.common.MessageFormatter
import app.common.UiHelper
import app.crypto.Signer
import app.databinding.FragmentComplainNotificationBinding
import app.nav.hideKeyboard
import app.nav.showToast
import storage.IdStore
import app.ui.base.BaseBindingDaggerFragment
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel
import javax.inject.Inject

class ComplainFragment : BaseBindingDaggerFragment<FragmentComplainNotificationBinding>(), ComplainView {

    @Inject
    lateinit var viewModel: NotificationComplainViewModel

    @Inject
    lateinit var contentSigner: Signer

    @Inject
    lateinit var clientIdStorage: IdStore

    companion object {
        private const val KEY_NOTIFICATIONS_ID = "KEY_NOTIFICATIONS_ID"
        private const val KEY_SENDER_ID = "KEY_SENDER_ID"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_MIME_TYPE = "KEY_MIME_TYPE"

        fun newInstance(notificationId: Long, senderId: Long, content: String, mimeType: String) = ComplainFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_NOTIFICATIONS_ID, notificationId)
                putLong(KEY_SENDER_ID, senderId)
                putString(KEY_CONTENT, content)
                putString(KEY_MIME_TYPE, mimeType)

            }
        }
    }

    /**
     * Captures the values read in onViewCreated, so each click builds and signs the complaint from
     * the same ids and rendered content.
     */
    private class SendClickListener(
        private val binding: FragmentComplainNotificationBinding,
            private val fragment: ComplainFragment,
            private val content: Spanned,
            private val senderId: Long,
            private val notificationId: Long,
            private val clientId: Long): View.OnClickListener {
        override fun onClick(v: View?) {
            // The rendered notification text and the typed reason are joined by a newline, and
            // that combined text is both encoded and signed.
            val text = content.toString() + "\n" + binding.reasonEditText.text.toString()
            // NO_WRAP keeps the result on one line, and URL_SAFE uses '-' and '_' in place of '+'
            // and '/'.
            val encodedText = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
            // The parts are joined without separators: senderId 12, notificationId 34, text "hi"
            // and clientId 5 give "1234hi5".
            val signingContent = "" + senderId + notificationId + text + clientId
            fragment.viewModel.sendComplaint(senderId, clientId, notificationId, encodedText,
                    fragment.contentSigner.sign(signingContent.toByteArray(Charsets.UTF_8)))

        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_complain_notification

    override fun showBindError() {
        if (isAdded)
        showToast(getString(R.string.bind_error))

    }

    override fun showProgress() {

        UiHelper.setLoading(requireActivity(), binding.progressBar,true)

    }

    override fun hideProgress() {
        UiHelper.setLoading(requireActivity(), binding.progressBar,false)
    }

    override fun showSuccess() {
        // getString throws on a fragment that is not attached, so the toast and back navigation
        // happen only while it is added.
        if (isAdded) {
            showToast(getString(R.string.send_complain_text_success))
            fragmentManager?.popBackStack()
        }


    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must carry both strings, as newInstance puts them; a missing one throws
        // here.
        val mimeType = arguments!!.getString(KEY_MIME_TYPE)!!
        val content = arguments!!.getString(KEY_CONTENT)!!
        val messageText = MessageFormatter.toSpanned(content, mimeType)
        val senderId = arguments!!.getLong(KEY_SENDER_ID)
        val notificationId = arguments!!.getLong(KEY_NOTIFICATIONS_ID)
        // A missing client id becomes 0, which then goes into both the request and the signed
        // string.
        val clientId = clientIdStorage.get() ?: 0L
        binding.backImage.setOnClickListener {
            fragmentManager?.popBackStack()
        }
        binding.goButton.setOnClickListener(SendClickListener(binding, this, messageText, senderId, notificationId, clientId))
    }
}
