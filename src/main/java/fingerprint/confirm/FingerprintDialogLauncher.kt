package fingerprint.confirm

import android.support.v4.app.FragmentManager
import app.auth.FingerprintDialogFragment
import app.nav.simpleTag

object FingerprintDialogLauncher {

    /**
     * Cancelling the dialog runs onFingerprintConfigured; the fragment tag comes from the
     * companion object, not the class.
     */
    fun show(params: FingerprintParams, fragmentManager: FragmentManager, onFingerprintConfigured: () -> Unit) {
        FingerprintDialogFragment
                .create(params)
                .also { it.setOnCancel(onFingerprintConfigured) }
                .show(fragmentManager, simpleTag(FingerprintDialogFragment.Companion))
    }
}
