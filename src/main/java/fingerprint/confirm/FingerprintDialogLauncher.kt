package fingerprint.confirm

import android.support.v4.app.FragmentManager
import app.auth.FingerprintDialogFragment
import app.nav.TAG

object FingerprintDialogLauncher {

    /**
     * A recognised fingerprint runs onFingerprintConfigured; the fragment tag comes from the
     * companion object, not the class.
     */
    fun show(params: FingerprintParams, fragmentManager: FragmentManager, onFingerprintConfigured: () -> Unit) {
        FingerprintDialogFragment
                .newInstance(params)
                .also { it.onAuthenticated = onFingerprintConfigured }
                .show(fragmentManager, FingerprintDialogFragment.Companion.TAG)
    }
}
