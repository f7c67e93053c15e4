/*
 * Keeps the public and private keys as strings in the provided SharedPreferences under separate
 * fixed keys, and reads give null until they are written.
 */
package app.factory.cache

import storage.PreferencesProvider
import storage.SecureStore

class PreferencesKeyStorage(private val preferencesProvider: PreferencesProvider) : SecureStore {
    private val preferences by lazy { preferencesProvider.preferences }

    override fun putPublic(key: String) {
        // apply() updates memory at once and writes to disk asynchronously, so a following get
        // sees the new value.
        preferences.edit().putString(PUBLIC_KEY, key).apply()

    }

    override fun putPrivate(key: String) {
        preferences.edit().putString(PRIVATE_KEY, key).apply()
    }

    override fun getPrivate(): String? {
        return preferences.getString(PRIVATE_KEY, null)

    }

    override fun getPublic(): String? {
        return preferences.getString(PUBLIC_KEY, null)
    }

    companion object {
        private const val PUBLIC_KEY = "PUBLIC_KEY"
        private const val PRIVATE_KEY = "PRIVATE_KEY"
    }
}
