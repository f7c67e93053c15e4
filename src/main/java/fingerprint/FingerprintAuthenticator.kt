/*
 * Runs a fingerprint scan through FingerprintManagerCompat and translates its callbacks into
 * FingerprintCallback calls. Each authenticate call creates a fresh CancellationSignal and keeps
 * it, so cancel stops only the latest scan. After a lockout error, the adapter posts a delayed
 * retry on the handler with this authenticator as the token. cancel removes that retry by the same
 * token before it cancels the scan.
 */
package fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.SystemClock
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal

class FingerprintAuthenticator(
    private val fingerprintManager: FingerprintManagerCompat
) {
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the authenticator.
     */
    private val handler = Handler()
    private var cancellationSignal: CancellationSignal? = null

    fun authenticate(callback: FingerprintCallback) {
        val cancellationSignal = CancellationSignal().also {
            this.cancellationSignal = it
        }
        fingerprintManager.authenticate(
            null,
            0,
            cancellationSignal,
            AuthCallbackAdapter(callback),
            null
        )
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(this)
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    private inner class AuthCallbackAdapter(
        val callback: FingerprintCallback
    ) : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
            super.onAuthenticationError(errorCode, errString)
            when (errorCode) {
                // lockout: prompt again and restart authentication after 30 seconds
                FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                    callback.onError(errString.toString())
                    // postAtTime counts in uptimeMillis, so the 30 second wait excludes deep
                    // sleep; the token lets cancel remove this pending retry.
                    handler.postAtTime(
                        {
                            callback.showPrompt()
                            authenticate(callback)
                        },
                        this@FingerprintAuthenticator,
                        SystemClock.uptimeMillis() + 30_000L
                    )
                }
                // cancellation
                FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                    // ignore
                }
                else -> {
                    // Any other error is shown as a message, and scanning is not restarted.
                    callback.showMessage(errString.toString())
                }
            }
        }

        /**
         * Called for a readable finger that matches no enrolled one; scanning continues, so no
         * restart is needed here.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback.showMessage("Отпечаток не зарегистрирован в системе")
        }

        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
            super.onAuthenticationHelp(helpCode, helpString)
            callback.onHelp(helpString.toString())
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            callback.onSuccess()
        }
    }

    companion object
}
