/*
 * Drives the one-time-code step of phone registration. requestSession asks the repository for a
 * session for the normalized phone. submitCode then confirms that session with the code and the
 * device data from buildRegConf. Both calls run on an IO thread, report to the attached
 * EnterOtpView on the main thread, and show loading until they end. Every method reaches the view,
 * so attachView must supply one first.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.MessageFormatter
import app.factory.context.PushTokenProvider
import app.keypair.KeyPairStorage
import auth.otp.EnterOtpView
import com.melrinia.mobile.vestochka.api.model.RegConf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import registration.api.RegistrationRepository

class EnterOtpViewModel(
    private val repository: RegistrationRepository,
    private val keyPairStorage: KeyPairStorage
) : AbstractBaseViewModel<EnterOtpView>() {

    private lateinit var view: EnterOtpView
    var receiver: BroadcastReceiver? = null
        get() = field
        /**
         * Anyone can read it, but only createReceiver assigns it.
         */
        private set

    /**
     * Runs as soon as submitCode is called, before subscribing, so it reads the view's context on
     * the calling thread. A missing public key is sent as empty text, and push tokens are fetched
     * with isNeedSign set to false.
     */
    @SuppressLint("HardwareIds")
    private fun buildRegConf(
        sessionId: String,
        code: String?
    ): RegConf {
        val context = view.requireContext()
        return RegConf(
            sessionId,
            code,
            keyPairStorage.getPublicKey() ?: "",
            null,
            RegConf.OsTypeEnum.ANDROID,
            "Android ${android.os.Build.VERSION.RELEASE}",
            android.os.Build.MODEL,
            android.os.Build.MANUFACTURER,
            PushTokenProvider(context).getPushTokens(isNeedSign = false)
        )
    }

    fun submitCode(
        phone: String,
        sessionId: String,
        confirmationCode: String?
    ) {
        // Any failure, whatever its cause, ends in showOtpError, and hideLoading runs after both
        // success and failure.
        repository
            .confirmRegistration(
                MessageFormatter.normalizePhone(phone),
                buildRegConf(sessionId, confirmationCode)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.onBindSuccess(it) },
                { view.showOtpError() }
            )
    }


    fun requestSession(phone: String) {
        repository.requestRegistration(
            MessageFormatter.normalizePhone(phone)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.setSessionId(it); view.restartResendTimer() },
                { view.showBindError(it.localizedMessage) }
            )
    }


    override fun attachView(callbackView: EnterOtpView?) {
        callbackView?.let {
            this.view = it
        }
    }

    fun createReceiver(
        phone: String,
        sessionId: String,
        code: String?
    ): BroadcastReceiver {
        // Only the first call builds the receiver. Later calls return the same object, still bound
        // to the first call's phone, session and code. It submits only when the broadcast carries
        // KEY_GENERATE_SUCCESS as true; a missing extra counts as false.
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.getBooleanExtra("KEY_GENERATE_SUCCESS", false)) {
                        submitCode(phone, sessionId, code)
                    }
                }
            }
        }

        return receiver as BroadcastReceiver
    }
}
