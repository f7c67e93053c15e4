/*
 * Generates and saves a key pair on the IntentService worker thread, then broadcasts the outcome
 * as the boolean KEY_GENERATE_SUCCESS extra on an intent with a fixed action string.
 */
package com.melrinia.mobile.vestochka.firebase

import android.content.ContentValues.TAG
import android.content.Intent
import dagger.android.DaggerIntentService
import javax.inject.Inject
import app.keypair.KeyPairManager

class GenerateKeyService : DaggerIntentService(TAG) {

    @Inject
    lateinit var generateKeysUseCase: KeyPairManager

    override fun onHandleIntent(intent: Intent?) {
        val isGenerated = generateKeysUseCase.generateAndSaveKeyPair()

        val responseIntent = Intent("com.melrinia.mobile.vestochka.utils.KeyUtils")
        responseIntent.putExtra("KEY_GENERATE_SUCCESS", isGenerated)
        sendBroadcast(responseIntent)
    }

    companion object
}
