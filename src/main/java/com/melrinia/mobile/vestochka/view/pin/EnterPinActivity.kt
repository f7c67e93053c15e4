/*
 * Checks a PIN or a fingerprint, then runs an optional NavigationAction from the launching intent
 * and returns RESULT_OK with an action code. onCreate reads both flags from the extras and chooses
 * between the confirm text and the fingerprint dialog. It succeeds at once when the PIN is reset,
 * and otherwise wires the input and the numpad. The shared `resumed` flag follows onResume and
 * onStop.
 */
package com.melrinia.mobile.vestochka.view.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth.NavigationAction
import app.common.FingerprintHelper
import app.common.SpringAnimator
import app.databinding.ActivityEnterPinBinding
import app.nav.showToast
import app.security.SecuritySettings
import app.ui.base.BaseBindingActivity
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.custom.Numpad
import com.melrinia.mobile.vestochka.view.custom.PinInput
import fingerprint.confirm.FingerprintDialogLauncher
import fingerprint.confirm.FingerprintParams
import pin.PinStorage

/**
 * Экран ввода ПИНа.
 * Количество попыток не ограничено.
 * В случае успешного ввода вызывает [successStrategy], если не передан PARAM_KEY_NOT_USE_SUCCESS_STRATEGY.
 */
class EnterPinActivity : BaseBindingActivity<ActivityEnterPinBinding>() {

    companion object {

        private val KEY_STRATEGY = "KEY_STRATEGY"

        /**
         * A null strategy makes onCreate's checkNotNull throw unless the intent also carries
         * PARAM_KEY_NOT_USE_SUCCESS_STRATEGY.
         */
        fun createIntent(ctx: Context, strategy: NavigationAction?) = Intent(ctx,
                EnterPinActivity::class.java).apply {
            putExtra(KEY_STRATEGY, strategy)
        }

        /**
         * Истина между onResume и onStop экрана ввода ПИНа.
         */
        var resumed = false
            private set
    }

    /**
     * Set by whether the extra is present, not by its value.
     */
    private var skipSuccessStrategy = false

    /**
     * Stays -1 when the extra is absent and is echoed back in the result either way.
     */
    private var actionCode = -1

    /**
     * Read from the intent through the delegate on each access; null when missing.
     */
    private val successStrategy: NavigationAction? by SerializableExtraDelegate(KEY_STRATEGY)

    lateinit var pinStorage: PinStorage

    lateinit var settings: SecuritySettings

    override val layoutId: Int get() = R.layout.activity_enter_pin

    /**
     * Проверка ПИНа по вводу.
     */
    private fun verifyPin(pin: String) {
        if (pin == pinStorage.getPin()) {
            finishWithResult()
        } else {
            binding.pinInput.value = ""
            SpringAnimator.springBounce(binding.pinInput)
            showToast(R.string.pin_invalid)
        }
    }

    private fun canUseFingerprint(): Boolean {
        // Needs both the device to be ready and the user setting to be on.
        return FingerprintHelper.isFingerprintReady(this) && settings.isUseFingerprint
    }

    private fun finishWithResult() {
        if (!skipSuccessStrategy) {
            // Runs before setResult and finish, with this activity as its argument.
            successStrategy?.invoke(this)
        }
        // Returns the same intent with the action code added, so the caller gets its own extras
        // back.
        setResult(Activity.RESULT_OK, intent.apply {
            putExtra("PARAM_KEY_ACTION_CODE", actionCode)
        })
        finish()
    }

    private fun showFingerprintDialog() {
        binding.numpad.showSpecialKey(Numpad.SpecialKey.FINGERPRINT)
        // Success in the dialog goes through the same finishWithResult path as a correct PIN.
        FingerprintDialogLauncher.show(
                FingerprintParams(skipSuccessStrategy),
                supportFragmentManager
        ) {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value, even false, counts as present.
        skipSuccessStrategy = intent.hasExtra("PARAM_KEY_NOT_USE_SUCCESS_STRATEGY")
        if (intent.hasExtra("PARAM_KEY_ACTION_CODE"))
            actionCode = intent.getIntExtra("PARAM_KEY_ACTION_CODE", -1)

        if (skipSuccessStrategy) {
            if (!canUseFingerprint()) {
                // Without fingerprint, skip mode shows the confirm text instead.
                binding.confirmText.visibility = View.VISIBLE
            } else {
                showFingerprintDialog()
            }
        } else {
            // Throws IllegalStateException when no strategy was supplied in normal mode.
            checkNotNull(successStrategy)
            if (canUseFingerprint()) {
                showFingerprintDialog()
            }
        }

        // With the code turned off (the reset PIN stored), the screen succeeds immediately and no
        // input or numpad listeners are attached.
        if (pinStorage.isPinReset) {
            finishWithResult()
            return
        }

        binding.pinInput.requestFocus()
        binding.pinInput.setPinChangedListener(object : PinInput.PinChangedListener {
            override fun onValueChanged(s: String) {
                // For example, typing "1" switches to BACKSPACE, and deleting back to "" restores
                // FINGERPRINT when it is usable.
                if (s.isEmpty() && canUseFingerprint()) {
                    binding.numpad.showSpecialKey(Numpad.SpecialKey.FINGERPRINT)
                } else {
                    binding.numpad.showSpecialKey(Numpad.SpecialKey.BACKSPACE)
                }
                if (4 == s.length) verifyPin(s)
            }
        })

        binding.numpad.setKeyListener(object : Numpad.NumpadListener {
            override fun onFingerprint() {
                showFingerprintDialog()
            }

            override fun onCancel() {
                // Cancelling returns the intent without adding the action code.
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
                    if (value.isNotEmpty()) value = value.substring(0, value.length - 1)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag sits in the companion object, so all instances share it.
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }
}
