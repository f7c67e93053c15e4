/*
 * Asks for the stored PIN on a custom numpad and returns the launching intent with RESULT_OK when
 * it matches, or with RESULT_CANCELED when the user cancels. Numpad digits are appended to the
 * focused PinInput, and its change listener checks the value once four characters are entered. A
 * wrong PIN clears the field, bounces it and shows a toast.
 */
package com.melrinia.mobile.vestochka.view.pin

import android.app.Activity
import android.os.Bundle
import app.common.SpringAnimator
import app.databinding.ActivityConfirmByPinBinding
import app.nav.showToast
import app.ui.base.BaseBindingActivity
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.custom.Numpad
import com.melrinia.mobile.vestochka.view.custom.PinInput
import pin.PinStorage

class ConfirmByPinActivity : BaseBindingActivity<ActivityConfirmByPinBinding>() {

    /**
     * Must be set before the first four-digit entry reaches checkPin.
     */
    lateinit var pinStorage: PinStorage

    override val layoutId: Int get() = R.layout.activity_confirm_by_pin

    private fun checkPin(pin: String) {
        if (pin == pinStorage.getPin()) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Clearing to an empty string lets the next attempt start fresh and fires the change
            // listener again with length 0.
            binding.pinInput.value = ""
            SpringAnimator.springBounce(binding.pinInput)
            showToast(R.string.pin_invalid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.pinInput.requestFocus()
        binding.pinInput.setPinChangedListener(object : PinInput.PinChangedListener {
            override fun onValueChanged(s: String) {
                // Only a length of exactly 4 triggers the check, so three digits or fewer wait for
                // more input.
                if (4 == s.length) checkPin(s)
            }
        })
        binding.numpad.setKeyListener(object : Numpad.NumpadListener {
            // The fingerprint key does nothing on this screen.
            override fun onFingerprint() = Unit

            override fun onCancel() {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }

            override fun onDigit(character: Char) {
                (currentFocus as? PinInput)?.apply {
                    value += character
                }
            }

            override fun onBackspace() {
                (currentFocus as? PinInput)?.apply {
                    // Backspace on an empty value leaves it unchanged.
                    if (value.isNotEmpty()) value = value.substring(0, value.length - 1)
                }
            }
        })
    }
}
