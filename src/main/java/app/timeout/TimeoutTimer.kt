/*
 * One-shot timer that calls onTimeout once, delay ms after start(). cancel() drops the pending
 * call and resets isFired.
 */
package app.timeout

import android.os.Handler
import android.os.SystemClock

class TimeoutTimer(private val delay: Long) {

    private var fired = false
    private val handler = Handler()

    val isFired: Boolean get() = fired

    private fun timeout() {
        if (fired) return
        fired = true
        onTimeout?.invoke()
    }

    var onTimeout: (() -> Unit)? = null

    fun cancel() {
        handler.removeCallbacksAndMessages(this)
        fired = false
    }

    fun start() {
        cancel()
        // Posting with this as the token lets cancel() remove only this timer's messages.
        handler.postAtTime(::timeout, this, SystemClock.uptimeMillis() + delay)
    }
}
