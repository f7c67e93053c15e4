/*
 * Collects a new four-digit PIN on one screen by typing it twice on a custom numpad. When the
 * first field reaches four characters, the second field slides into view and takes focus. When the
 * second field reaches four characters, PinValidator checks the pair. A passing pair is saved to
 * pinStorage, and then either a result is returned to the caller or the user is asked about
 * fingerprint use before the security settings are enabled. A failing pair clears both fields.
 * pinStorage and settings are lateinit and must be assigned before a complete PIN is entered.
 */
package com.melrinia.mobile.vestochka.view.pin

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth.PinValidator
import app.common.FingerprintHelper
import app.common.SpringAnimator
import app.databinding.ActivitySetPinBinding
import app.nav.showToast
import pin.PinStorage
import app.security.SecuritySettings
import app.ui.base.BaseBindingActivity
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.custom.Numpad
import com.melrinia.mobile.vestochka.view.custom.PinInput
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity

class SetPinActivity : BaseBindingActivity<ActivitySetPinBinding>() {
    /**
     * Set from the KEY_FROM_ACTIVITY_RESULT extra. It shows the cancel key and makes savePin
     * return RESULT_OK instead of continuing first-time setup.
     */
    private var fromActivityResult = false
    /**
     * Resting y of the second input, captured after layout. It stays 0 until the posted block
     * runs, and showSecondPin animates toward it.
     */
    private var secondPinY = 0f

    override val layoutId: Int get() = R.layout.activity_set_pin

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. savePin
     * reads this field and finishSetup reads settings.
     */
    lateinit var pinStorage: PinStorage
    lateinit var settings: SecuritySettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromActivityResult = intent.getBooleanExtra("KEY_FROM_ACTIVITY_RESULT", false)

        // post defers the read until the view is laid out, so y holds its final position rather
        // than 0.
        binding.secondPinInput.post {
            secondPinY = binding.secondPinInput.y
        }

        // Первоначальная настройка UI
        binding.firstPinInput.requestFocus()

        // Смена поля на лету
        binding.firstPinInput.setPinChangedListener(object : PinInput.PinChangedListener {
            override fun onValueChanged(value: String) {
                // The check is for exactly four characters. Shorter values, such as the three left
                // after a backspace, leave the screen unchanged.
                if (value.length == 4) {
                    binding.titleText.text = getString(R.string.confirm_pin)
                    binding.secondPinInput.requestFocus()
                    showSecondPin()
                }
            }
        })

        binding.secondPinInput.setPinChangedListener(object : PinInput.PinChangedListener {
            override fun onValueChanged(value: String) {
                if (value.length == 4) {
                    // выполнить валидацию и сохранить пин-код
                    val pinErrorRes = PinValidator().validatePin(binding.firstPinInput.value, value)
                    if (pinErrorRes == null) {
                        savePin(value)
                    } else {
                        // показать ошибку
                        resetPins(pinErrorRes)
                    }
                }
            }
        })

        if (fromActivityResult) {
            binding.numpad.setCancelVisibility(View.VISIBLE)
        } else {
            // INVISIBLE hides the cancel key but keeps its space in the numpad layout.
            binding.numpad.setCancelVisibility(View.INVISIBLE)
        }
        binding.numpad.setKeyListener(object : Numpad.NumpadListener {
            override fun onDigit(character: Char) {
                // Keys go to whichever view currently has focus. If focus is not on a PinInput,
                // the key is ignored.
                when (val v = currentFocus) {
                    is PinInput -> {
                        v.value += character
                    }
                }
            }

            override fun onBackspace() {
                when (val v = currentFocus) {
                    is PinInput -> {
                        if (v.value.isNotEmpty()) {
                            v.value = v.value.dropLast(1)
                        } else if (v == binding.secondPinInput) {
                            binding.titleText.text = getString(R.string.set_pin)
                            binding.firstPinInput.requestFocus()
                            binding.firstPinInput.value = binding.firstPinInput.value.dropLast(1)
                            hideSecondPin()
                        }
                    }
                }
            }

            override fun onFingerprint() {
                // на этом экране не используется
            }

            override fun onCancel() {
                finish()
            }
        })
    }

    // анимация ввода РИН-кода
    private fun showSecondPin() {
        // The view jumps onto the first input's position, then fades in while moving down to
        // secondPinY.
        binding.secondPinInput.y = binding.firstPinInput.y
        binding.secondPinInput.animate()
            .alpha(1f)
            .y(secondPinY)
            .start()
    }

    private fun hideSecondPin() {
        // Reverses showSecondPin: the view fades out while moving back onto the first input.
        binding.secondPinInput
            .animate()
            .alpha(0f)
            .y(binding.firstPinInput.y)
            .start()
    }

    // метод сохран¤ет РИН в PinStorage и настраивает новые установки
    private fun savePin(pin: String) {
        // The PIN is stored before branching, so it is saved on both the result path and the setup
        // path.
        pinStorage.savePin(pin)
        if (fromActivityResult) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // The fingerprint choice is offered only during first-time setup, and only when
            // FingerprintHelper reports it ready.
            if (FingerprintHelper.isFingerprintReady(this)) {
                showFingerprintDialog()
            } else {
                finishSetup(false)
            }
        }

    }

    // метод сброса полей в исходное состояние
    private fun resetPins(errorTextId: Int) {
        binding.firstPinInput.value = ""
        binding.firstPinInput.requestFocus()
        // Clearing the second field reports a length of 0 to its listener, so validation does not
        // run again.
        binding.secondPinInput.value = ""
        binding.titleText.text = getString(R.string.set_pin)
        hideSecondPin()

        SpringAnimator.springBounce(binding.firstPinInput)
        SpringAnimator.springBounce(binding.secondPinInput)
        showToast(errorTextId)
    }

    private fun showFingerprintDialog() {
        // The dialog cannot be cancelled, so setup continues only through one of its two buttons.
        // Each button calls finishSetup.
        val alert = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.title_fingerprint_using)
            .setMessage(R.string.message_fingerprint_using)
            .setNegativeButton(R.string.no, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    finishSetup(false);
                }
            })
            .setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    finishSetup(true);
                }
            }).create()
        alert.show()
    }

    /**
     * Turns on PIN use for entry and confirmation, stores the fingerprint choice, and replaces
     * this screen with NotificationProviderActivity.
     */
    private fun finishSetup(useFingerprint: Boolean) {
        settings.isUseCode = true
        settings.isUseCodeForEnter = true
        settings.isUseCodeForConfirm = true
        settings.isUseFingerprint = useFingerprint
        startActivity(Intent(this, NotificationProviderActivity::class.java))
        finish()
    }

    companion object

}
