/*
 * Handles the app's start-up flow. It marks the app as started, stops at a blocking dialog when
 * Google Play services are missing, hands push key registration to PushProcessingIntentService,
 * and then opens the first screen. The screen order matches OpenApplicationActivity: device
 * binding, then PIN setup, then PIN entry when it is enabled and the PIN is not reset, and
 * otherwise the provider list. The companion object holds the started flag that both activities
 * read and write.
 */
package com.melrinia.mobile.vestochka.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.auth.NotificationProviderAction
import app.common.NotificationHelper
import app.security.SecuritySettings
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.firebase.GenerateKeyService
import com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity
import com.melrinia.mobile.vestochka.view.pin.SetPinActivity
import dagger.android.DaggerActivity
import javax.inject.Inject
import locale.LocaleManager
import pin.PinStorage
import storage.IdStore

/**
 * Стартовый Activity, с которого начинается запуск приложения
 * Определяет, нужно ли пользователю зарегистрировать свое устройство или ввести пин код
 *
 * Also class contains static anchor flag for understanding application startup to open pin screen when it need!
 */
class StartActivity : DaggerActivity() {

    @Inject
    lateinit var pinStorage: PinStorage
    @Inject
    lateinit var settings: SecuritySettings
    @Inject
    lateinit var clientIdStorage: IdStore

    /**
     * Android calls this before onCreate, so every resource lookup in this activity goes through
     * the context returned by LocaleManager.wrapContext.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.wrapContext(this)
        // The flag is set before the Play services check, so even a launch that ends at the error
        // dialog counts as started for OpenApplicationActivity.
        started = true
        if (!NotificationHelper.isGmsInstalled(this)) {
            // Returning here skips push registration and routing; the dialog's exit button is the
            // only way onward.
            showGooglePlayError()
            return
        }
        //регистрируем устройство и генерируем токен firebase
        val pushProcessingIntent = Intent(this, PushProcessingIntentService::class.java)
        pushProcessingIntent.putExtra("com.melrinia.mobile.vestochka.PUSH_OPERATION_TYPE_EXTRA", "com.melrinia.mobile.REGISTER_PUSH_KEY_INTENT")
        // startService returns at once, so registration runs on its own and routing does not wait
        // for it.
        startService(pushProcessingIntent)
        routeNextScreen()
    }

    /**
     * Because the dialog is not cancelable, Back or an outside tap cannot dismiss it.
     */
    private fun showGooglePlayError() {
        AlertDialog.Builder(this)
                .setMessage(R.string.error_not_found_google_play_services)
                .setCancelable(false)
                .setPositiveButton(R.string.exit) { _, _ -> finish() }
                .create()
                .show()
    }

    /**
     * The first matching check wins. For example, with a stored client id, a stored PIN, no reset
     * and isUseCodeForEnter true, the user goes to EnterPinActivity with
     * NotificationProviderAction as the step after a correct PIN.
     */
    private fun routeNextScreen() {
        val intent: Intent
        if (clientIdStorage.get() == null) {
            val keyServiceIntent = Intent(this, GenerateKeyService::class.java)
            startService(keyServiceIntent)
            intent = Intent(this, BindDeviceActivity::class.java)
        } else if (pinStorage.getPin() == null) {
            intent = Intent(this, SetPinActivity::class.java)  // Set pin code
        } else if (!pinStorage.isPinReset && settings.isUseCodeForEnter) {
            // This branch starts its own intent and returns early because it needs the NEW_TASK
            // flag, which the shared startActivity call at the end does not add.
            val pinIntent = EnterPinActivity.createIntent(this, NotificationProviderAction)
            pinIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(pinIntent)
            overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
            return
        } else {
            intent = Intent(this, NotificationProviderActivity::class.java)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.transation_alpha, R.anim.transation_alpha)
    }

    /**
     * The flag is kept in the companion object, so it holds for as long as the process lives and
     * is false only in a fresh process or after setStarted(false).
     */
    companion object {
        fun isStarted() = started

        private var started = false

        fun setStarted(started: Boolean) {
            StartActivity.started = started
        }
    }
}
