/*
 * Wraps the default SharedPreferences with one call per read or write. Callers pass a Context and
 * a key instead of holding the preferences object.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads and writes single values in the app's default SharedPreferences; putLong and saveLong
 * write the same store.
 */
object PrefsHelper {

    /**
     * Looked up on every call rather than stored, so the object keeps no Context.
     */
    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    fun putLong(context: Context, key: String, value: Long) =
        prefs(context).edit().putLong(key, value).apply()

    fun saveLong(context: Context, key: String, value: Long) = putLong(context, key, value)

    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    fun saveString(context: Context, key: String, value: String?) =
        prefs(context).edit().putString(key, value).apply()
}
