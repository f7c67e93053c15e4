/*
 * Runs the one-time-code entry step of sign-in. The session id passed in the arguments sets the
 * code length from its first character, and a countdown keeps the resend link disabled for a
 * while. Once the typed code reaches that length, it goes to the view model directly, or, while no
 * public key is stored yet, through a broadcast receiver that the view model builds and that
 * onPause unregisters. Resending clears the input and asks the view model for a new session. A
 * successful bind stores the client id, marks the first start, opens SetPinActivity and finishes
 * the host activity.
 */
package auth.otp

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity
import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel
import app.common.PrefsHelper
import app.common.UiHelper
import app.databinding.FragmentEnterOtpBinding
import app.keypair.KeyPairStorage
import app.nav.addOnTextChanged
import app.nav.hideKeyboard
import app.nav.setMaxLength
import app.nav.showToast
import app.nav.TAG
import app.ui.base.BaseBindingDaggerFragment
import storage.IdStore
import android.support.v4.content.ContextCompat
import java.text.MessageFormat
import javax.inject.Inject
import kotlin.math.floor

class EnterOtpFragment : BaseBindingDaggerFragment<FragmentEnterOtpBinding>(), EnterOtpView {

    @Inject
    lateinit var viewModel: EnterOtpViewModel
    @Inject
    lateinit var keyPairStorage: KeyPairStorage
    @Inject
    lateinit var clientIdStorage: IdStore
    private lateinit var sessionId: String

    lateinit var phoneNumber:String

    /**
     * запускаем таймер для кнопки "Отправить код повторно"
     */
    private fun startResendTimer(timeMillis: Long) {
        // A zero or negative duration leaves the resend link enabled and starts no countdown.
        if (timeMillis <= 0)
            return
        binding.resendOtp.isEnabled = false
        binding.resendOtp.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color))
        // Ticks every 100 ms, and the timer holds the binding and the fragment until it finishes
        // or cancels itself.
        ResendCountDownTimer(binding, this, timeMillis, 100).start()
    }


    /**
     * отображение ошибки
     */
    private fun setErrorVisibility(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the error text's space, so the input does not shift
        // when the error toggles.
        binding.textViewError.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        if (isShow) {
            binding.textInputLayoutOtp.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_background)
        } else {
            binding.textInputLayoutOtp.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.background_input_layout))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val layoutId: Int get() = R.layout.fragment_enter_otp

    override fun showLoading() {
        binding.editTextOtp.isEnabled = false
        UiHelper.setLoading(requireActivity(), binding.progressBar, true)
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun showBindError(error: String) {
        UiHelper.vibrate(requireContext())
        Log.e(TAG, error)
        showToast(getString(R.string.bind_error))
    }

    override fun hideLoading() {
        binding.editTextOtp.isEnabled = true
        UiHelper.setLoading(requireActivity(), binding.progressBar, false)
    }

    override fun showOtpError() {
        setErrorVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the view model's receiver, if it holds one, each time the fragment pauses.
        viewModel.receiver?.let { requireContext().unregisterReceiver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without a session id in its arguments, which
        // newInstance always supplies.
        sessionId = arguments!!.getString(KEY_SESSION_ID)!!
        // the first character of the session id holds the OTP length
        val lengthOtp = Character.getNumericValue(sessionId[0])
        startResendTimer(resources.getInteger(R.integer.resend_otp_key).toLong())
        binding.editTextOtp.setEms(lengthOtp)
        binding.editTextOtp.setMaxLength(lengthOtp)
        binding.editTextOtp.requestFocus()
        // Runs on every edit, so the code is sent each time the text reaches exactly the full
        // length, including after deleting and retyping a character.
        binding.editTextOtp.addOnTextChanged { text, _, _, _ ->
            if (text.length == lengthOtp) {
                // Without a stored public key, input is locked and a view-model receiver is
                // registered for ACTION_KEYS_GENERATED to finish binding. Otherwise the code goes
                // to submitCode directly.
                if (keyPairStorage.getPublicKey() == null) {
                    showLoading()
                    activity?.also {
                        it.registerReceiver(viewModel.createReceiver(
                            phoneNumber,
                            sessionId,
                            text.toString()),
                            IntentFilter(ACTION_KEYS_GENERATED))
                    }
                } else {
                    viewModel.submitCode(phoneNumber, sessionId, text.toString())
                }
            }
            // Only non-empty input hides the error, so clearing the field on resend leaves a shown
            // error visible.
            if (!TextUtils.isEmpty(text)) setErrorVisibility(false)
        }
        binding.backButton.setOnClickListener {fragmentManager?.popBackStack()}
        // The string resource takes the code length and the phone number as its two arguments.
        binding.textViewNumber.text = getString(R.string.enter_otp, lengthOtp, phoneNumber)
        binding.resendOtp.paintFlags = binding.resendOtp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.resendOtp.setOnClickListener(ResendClickListener(binding, this))
    }

    /**
     * Starts again from the full resource duration, like the first countdown in onViewCreated.
     */
    override fun restartResendTimer() {
        startResendTimer(resources.getInteger(R.integer.resend_otp_key).toLong())
    }

    override fun onRetry() {

    }

    override fun onBindSuccess(clientId: Long) {
        hideKeyboard(binding.editTextOtp)
        clientIdStorage.saveId(clientId)
        // Stores 1 under KEY_FIRST_START.
        PrefsHelper.putLong(requireContext(), KEY_FIRST_START, 1)
        context?.also { context ->
            context.startActivity(Intent(context, SetPinActivity::class.java))
        }
        // Finishing the host activity keeps the back button from returning to code entry after
        // SetPinActivity opens.
        activity?.also {
            it.finish()
        }
    }


    companion object {
    private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
    private const val KEY_SESSION_ID = "KEY_SESSION_ID"
    private const val KEY_FIRST_START = "KEY_FIRST_START"
    private const val ACTION_KEYS_GENERATED = "com.melrinia.mobile.vestochka.utils.KeyUtils"

    /**
     * Both values travel in the arguments bundle, and onViewCreated reads the session id from it.
     */
    fun newInstance(number: String, sessionId: String): EnterOtpFragment {
        return EnterOtpFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PHONE_NUMBER, number)
                putString(KEY_SESSION_ID, sessionId)
            }
        }
    }

    /**
     * Clearing the field first fires the text listener with empty text, which neither submits nor
     * hides the error, before a new session is requested with the trimmed number.
     */
    private class ResendClickListener(private val binding: FragmentEnterOtpBinding,
                                      private val fragment: EnterOtpFragment) : View.OnClickListener {
        override fun onClick(p0: View?) {
            binding.editTextOtp.setText("")
            fragment.hideKeyboard(binding.editTextOtp)
            fragment.viewModel.requestSession(fragment.phoneNumber.trim())
        }
    }


    private class ResendCountDownTimer(private val binding: FragmentEnterOtpBinding,
                                       private val fragment: EnterOtpFragment,
                                       millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Checks isAdded because the timer can outlive the fragment's attachment, and getString or
         * requireContext would fail on a detached fragment.
         */
        override fun onFinish() {
            if (fragment.isAdded) {
                binding.resendOtp.text = fragment.getString(R.string.resend_otp)
                binding.resendOtp.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
                binding.resendOtp.isEnabled = true
            }
        }
        override fun onTick(millisUntilFinished: Long) {
            // Cancelling stops the ticks and also skips onFinish, so the link stays as it was.
            // Otherwise, for 4350 ms left, 4350 / 1000 is 4 in Long division, and adding 1 shows 5
            // seconds.
            if (!fragment.isVisible) cancel()
            else binding.resendOtp.text = MessageFormat.format(
                    fragment.getString(R.string.resend_otp_wait), floor((millisUntilFinished / 1000).toDouble())
                    .plus(1)
            )
        }
    }
}
}
