/*
 * Activity base that reports lifecycle and input events to SessionTracker: onStart begins the
 * session, onPause pauses it, and each user interaction counts as activity.
 */
package app.ui.base

import android.content.Context
import android.databinding.ViewDataBinding
import javax.inject.Inject
import locale.LocaleManager
import pin.SessionTracker

abstract class SessionActivity<B: ViewDataBinding> : BaseBindingActivity<B>() {
    @Inject
    lateinit var sessionTracker: SessionTracker

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    override fun onPause() {
        super.onPause()
        sessionTracker.pauseSession()
    }

    override fun onStart() {
        super.onStart()
        sessionTracker.startSession()
    }

    override fun onUserInteraction() {
        // onUserInteraction fires for every key, touch or trackball event dispatched to the
        // activity.
        super.onUserInteraction()
        sessionTracker.onUserActivity()
    }
}
