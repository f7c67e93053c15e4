/*
 * Application subclass that builds the dependency graph at startup, exposes itself through a
 * static instance, and owns two session flows. On creation it stores the instance, installs a
 * crash handler, builds the component and injects its own fields, then calls sign() and cleans old
 * logs. The injected fields are lateinit, so exitSession and registerAndThen depend on onCreate
 * having run. registerAndThen pushes the current push tokens for the stored recipient id and calls
 * exitSession when that fails with InvalidTokenException. exitSession clears the PIN, session
 * timer, id and local notification data, then restarts at StartActivity.
 */
package com.melrinia.mobile.vestochka

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import app.common.CrashHandler
import app.common.FileLogger
import app.component.PushAppComponent
import app.factory.context.PushTokenProvider
import app.nav.runInBackground
import app.nav.TAG
import app.nav.subscribeOnIoToMain
import app.notification.store.NotificationStore
import app.session.InvalidTokenException
import app.signing.SigningHelper
import com.melrinia.mobile.vestochka.view.StartActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject
import locale.LocaleManager
import pin.PinStorage
import pin.SessionTracker
import registration.api.RegistrationRepository
import storage.IdStore

class PushApp : Application(), HasActivityInjector, HasServiceInjector {
    companion object {
        /**
         * Set in onCreate, and reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PushApp
            private set
    }

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var dispatchingAndroidServiceInjector: DispatchingAndroidInjector<Service>

    @Inject lateinit var clientIdStorage: IdStore
    @Inject lateinit var pinStorage: PinStorage
    @Inject lateinit var sessionTracker: SessionTracker
    @Inject lateinit var registrationRepository: RegistrationRepository
    @Inject lateinit var keyUtilsInitializer: SigningHelper

    override fun activityInjector() = dispatchingAndroidInjector
    override fun serviceInjector() = dispatchingAndroidServiceInjector

    fun exitSession() {
        Log.i(TAG, "exitSession")
        pinStorage.clearPin()
        sessionTracker.stopTimer()
        clientIdStorage.clear()

        // Senders and notifications are cleared inside this runInBackground block, and the code
        // does not wait for it before sending the restart intent.
        runInBackground {
            val senderDao = NotificationStore.getInstance(this).senderDao
            senderDao.clearAll()
            val notificationDao = NotificationStore.getInstance(this).notificationDao
            notificationDao.clearAll()
        }

        // NEW_TASK is required to start an activity from the Application context, and CLEAR_TASK
        // with it drops the existing back stack so no screen from the ended session remains.
        val intent = Intent(this, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    fun registerAndThen(onFinally: () -> Unit = {}) {
        // With no stored recipient id there is nothing to update, so onFinally is invoked straight
        // away.
        val recipientId = clientIdStorage.get()
        if (recipientId != null) {
            // On completion CallbackAction runs onFinally, and any error also runs onFinally
            // except InvalidTokenException, which ends the session instead without calling
            // onFinally.
            registrationRepository
                    .updateTokens(recipientId, PushTokenProvider(this).getPushTokens(true))
                    .subscribeOnIoToMain()
                    .subscribe(CallbackAction(onFinally)) { ex ->
                        if (ex is InvalidTokenException) {
                            exitSession()
                        }
                        else onFinally()
                    }
        } else {
            onFinally()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Installed before the graph is built, so uncaught exceptions during injection and signing
        // also reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        val component = PushAppComponent.builder().setApp(this).build()
        // Injection must come before sign() below, because keyUtilsInitializer is a lateinit field
        // filled here.
        component.inject(instance)

        keyUtilsInitializer.sign()

        FileLogger.cleanOldLogs()
    }
}
