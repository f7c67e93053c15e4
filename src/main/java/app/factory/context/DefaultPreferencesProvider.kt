/*
 * Supplies the default SharedPreferences for the given Context to PreferencesProvider consumers.
 */
package app.factory.context

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import storage.PreferencesProvider

class DefaultPreferencesProvider(private val ctx: Context) : PreferencesProvider {
    /**
     * Created lazily, then reused on every read.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(ctx) }

    override val preferences: SharedPreferences
        get() = prefs
}
