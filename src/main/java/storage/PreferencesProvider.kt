package storage

import android.content.SharedPreferences

/**
 * Contract for supplying a SharedPreferences instance to code that stores settings.
 */
interface PreferencesProvider {
    val preferences: SharedPreferences
}
