/*
 * Exposes four boolean security flags as properties stored in the app's default shared
 * preferences, each bound through sp.boolean to a key taken from string resources, with true
 * passed in.
 */
package app.security

import android.content.Context
import android.preference.PreferenceManager
import app.binding.boolean
import com.melrinia.mobile.vestochka.R

class SecuritySettings(ctx: Context) {
    /**
     * All four properties read and write this one preference store.
     */
    private val sp = PreferenceManager.getDefaultSharedPreferences(ctx);
    var isUseCode by sp.boolean(true, ctx.getString(R.string.pref_key_use_code))
    var isUseFingerprint by sp.boolean(true, ctx.getString(R.string.pref_key_use_fingerprint))
    var isUseCodeForEnter by sp.boolean(
        true,
        ctx.getString(R.string.pref_key_use_code_enter)
    )
    var isUseCodeForConfirm by sp.boolean(
        true,
        ctx.getString(R.string.pref_key_use_code_confirm)
    )
}
