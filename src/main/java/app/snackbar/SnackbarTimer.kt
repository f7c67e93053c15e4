/*
 * Debounces showing and hiding a snackbar. resume() shows it after a 500 ms delay, and pause()
 * cancels any pending show and hides the bar, but keeps a bar that was just shown up for at least
 * 750 ms. The pending flags keep each Runnable posted at most once, and every callback runs on the
 * Handler's looper thread.
 */
package app.snackbar

import android.os.Handler
import android.support.design.widget.Snackbar

class SnackbarTimer(private val snackBar: Snackbar) {

    init {
        // The duration is indefinite, so only this timer decides when the bar goes away.
        snackBar.setDuration(Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * -1 means no show has been recorded.
     */
    private var shownAt: Long = -1
    private var hidePending = false
    private var showPending = false

    private val handler = Handler()

    // The same Runnable instance is posted and removed
    private val hideAction = Runnable {
        hidePending = false
        shownAt = -1
        snackBar.dismiss()
    }
    private var paused = false

    private val showAction = Runnable {
        showPending = false
        if (!paused) {
            shownAt = System.currentTimeMillis()
            snackBar.show()
        }
    }

    fun pause() {
        paused = true
        handler.removeCallbacks(showAction)
        showPending = false
        val cur = System.currentTimeMillis()
        // A bar shown 300 ms ago gets hideAction after the remaining 450 ms. With no recorded show
        // time, snackBar.dismiss() runs at once.
        if (cur - shownAt < MIN_SHOW_TIME && shownAt != -1L) {
            if (!hidePending) {
                handler.postDelayed(hideAction, MIN_SHOW_TIME - (cur - shownAt))
                hidePending = true
            }
        } else {
            snackBar.dismiss()
        }
    }

    fun resume() {
        // Clearing shownAt drops the last show time until showAction records a new one.
        shownAt = -1
        paused = false
        handler.removeCallbacks(hideAction)
        hidePending = false
        if (!showPending) {
            handler.postDelayed(showAction, SHOW_DELAY)
            showPending = true
        }
    }

    companion object {
        private const val MIN_SHOW_TIME = 750L
        private const val SHOW_DELAY = 500L
    }
}
