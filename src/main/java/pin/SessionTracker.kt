/*
 * Ends the session after inactivity by driving a TimeoutTimer from activity lifecycle events.
 * Every public entry first checks isTimeoutEnabled, and it cancels the timer when the PIN is in
 * its reset state or code entry is off. pauseSession detaches the callback but leaves the timer
 * running. On the next startSession, timer.isFired decides between exiting at once and rearming
 * the timer with exitSession.
 */
package pin

import android.content.Intent
import app.nav.showToast
import app.security.SecuritySettings
import app.timeout.TimeoutTimer
import com.melrinia.mobile.vestochka.PushApp
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.StartActivity

class SessionTracker(
        private val app: PushApp,
        private val timer: TimeoutTimer,
        private val pinStorage: PinStorage,
        private val settings: SecuritySettings
) {
    private fun requestSessionExit() {
        if (timer.isFired) {
            exitSession()
        } else {
            timer.onTimeout = ::exitSession
            timer.start()
        }
    }

    private fun exitSession() {
        // The check is repeated because settings may change between arming the timer and its
        // firing.
        if (!isTimeoutEnabled) {
            stopTimer()
            return
        }
        timer.onTimeout = null
        timer.cancel()

        app.startActivity(Intent(app, StartActivity::class.java).also {
                    // CLEAR_TASK combined with NEW_TASK removes every existing activity, leaving
                    // StartActivity alone in a new task.
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })

        app.showToast(R.string.time_out_title)
    }

    private val isTimeoutEnabled: Boolean
        get() = !pinStorage.isPinReset && settings.isUseCodeForEnter

    fun pauseSession() {
        if (!isTimeoutEnabled) {
            stopTimer()
            return
        }
        timer.onTimeout = null
    }

    fun onUserActivity() {
        if (!isTimeoutEnabled) {
            stopTimer()
            return
        }
        timer.start()
    }

    fun startSession() {
        if (!isTimeoutEnabled) {
            stopTimer()
            return
        }
        requestSessionExit()
    }

    fun stopTimer() {
        timer.cancel()
    }

    companion object
}
