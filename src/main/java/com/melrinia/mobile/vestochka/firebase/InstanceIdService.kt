/*
 * Reacts to Firebase token refreshes by saving the current push token and then running the app's
 * registration again.
 */
package com.melrinia.mobile.vestochka.firebase

import com.melrinia.mobile.vestochka.PushApp
import com.google.firebase.iid.FirebaseInstanceIdService
import app.factory.context.PushTokenProvider as PushTokenProviderImpl
import app.push2.PushTokenProvider

/**
 * InstanceIdService handles the Firebase onTokenRefresh event
 */
class InstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        // When no token is available, nothing is saved and registration does not run.
        PushTokenProvider.token?.let { token ->
            PushTokenProviderImpl(this).savePushKey(token)
            PushApp.instance.registerAndThen()
        }
    }
}
