/*
 * Collects a phone number, checks it with libphonenumber, and hands valid numbers to the view
 * model's bind request, then opens the OTP entry fragment with the returned session id. The action
 * button's clickable flag works as a lock against double submits. Tapping the button or pressing
 * the keyboard's Next action clears it. A failed validation or either the success or error
 * callback of BindSessionView sets it again. Debug builds also get a developer menu button.
 */
package com.melrinia.mobile.vestochka.view.bind

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.base.BaseBindingActivity
import android.support.v4.content.ContextCompat
import app.common.FileLogger
import app.common.UiHelper
import app.databinding.ActivityBindDeviceBinding
import app.generated.BuildConfig
import app.nav.addFragment
import app.nav.setInvisible
import app.nav.setVisibleOrGone
import app.nav.showToast
import app.nav.TAG
import auth.otp.BindSessionView
import auth.otp.EnterOtpFragment
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.developer.DeveloperActivity
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class BindDeviceActivity : BaseBindingActivity<ActivityBindDeviceBinding>(), BindSessionView {

    lateinit var viewModel: BindDeviceViewModel

    /**
     * Parsing uses no default region, so only numbers in international form, with a leading plus,
     * can pass. A parse failure is logged and counts as invalid.
     */
    private fun isPhoneValid(phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            val phone = phoneUtil.parse(phoneNumber, null)
            return phoneUtil.isValidNumber(phone)
        } catch (e: NumberParseException) {
            FileLogger.writeErrorLog("Введен некорректный номер телефона: $phoneNumber")
        }
        return false
    }

    private fun onPhoneSubmit() {
        // The plus is prepended here because isPhoneValid parses without a region.
        val phoneNumber = "+" + binding.editTextPhoneNumber.getValue(true)
        val isValid = isPhoneValid(phoneNumber)
        // All three error views take the same flag, so they switch together with the result.
        binding.frameErrorLine1.setInvisible(isValid)
        binding.frameErrorLine2.setInvisible(isValid)
        binding.textViewError.setInvisible(isValid)
        // An invalid number sends no request and no callback will follow, so the button must be
        // unlocked here or it stays dead.
        if (isValid)
            viewModel.bindDevice(phoneNumber)
        else
            binding.buttonAction.isClickable = true
    }

    override fun showLoading() = UiHelper.setLoading(this, binding.progressBar, true)

    /**
     * The fragment gets the number as read by getValue(false), not the plus-prefixed string that
     * was sent, together with the session id.
     */
    override fun onBindSuccess(sessionId: String) {
        binding.buttonAction.isClickable = true
        addFragment(
            R.id.main_container,
            EnterOtpFragment.newInstance(binding.editTextPhoneNumber.getValue(false), sessionId),
            EnterOtpFragment::class.java.simpleName
        )
    }

    /**
     * The raw error only goes to the log. The user sees a fixed message and a vibration.
     */
    override fun onBindError(error: String) {
        binding.buttonAction.isClickable = true
        UiHelper.vibrate(this)
        Log.e(TAG, error)
        showToast(getString(R.string.bind_error))
    }

    override fun hideLoading() = UiHelper.setLoading(this, binding.progressBar, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // Outside debug builds the button is gone and gets no listener.
            btnDeveloperMenu.setVisibleOrGone(BuildConfig.DEBUG)
            if (BuildConfig.DEBUG)
                btnDeveloperMenu.setOnClickListener { startActivity(Intent(this@BindDeviceActivity, DeveloperActivity::class.java)) }
            // Lock the button until the bind request finishes or validation fails
            buttonAction.setOnClickListener {
                buttonAction.isClickable = false
                onPhoneSubmit()
            }
            // Returning true for Next consumes the action. Any other action is left to the default
            // handling.
            editTextPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Locked as by the button, so a request in flight is not sent again.
                    if (buttonAction.isClickable) {
                        buttonAction.isClickable = false
                        onPhoneSubmit()
                    }
                    true
                } else {
                    false
                }
            }
            val agreementText = this@BindDeviceActivity.getString(R.string.authorization_agreement)
            // An empty agreement string hides the view. Otherwise link movement makes links in the
            // text clickable.
            if (agreementText.isNotEmpty()) {
                tvAgreement.movementMethod = LinkMovementMethod()
                tvAgreement.setLinkTextColor(ContextCompat.getColor(this@BindDeviceActivity, R.color.bind_device_agreement_color))
            } else {
                tvAgreement.visibility = View.GONE
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_bind_device
}
