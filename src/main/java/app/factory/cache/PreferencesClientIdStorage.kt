/*
 * Persists the client id as a long in the provided SharedPreferences under one fixed key, and
 * reads it back as null when it is unset.
 */
package app.factory.cache

import storage.IdStore
import storage.PreferencesProvider

class PreferencesClientIdStorage(private val preferencesProvider: PreferencesProvider) : IdStore {
    /**
     * Resolved on first use, so the provider is not touched at construction.
     */
    private val preferences by lazy { preferencesProvider.preferences }

    override fun saveId(clientId: Long) {
        preferences.edit().putLong(CLIENT_ID, clientId).apply()
    }

    override fun clear() {
        preferences.edit().remove(CLIENT_ID).apply()
    }

    // Both -1 (not stored) and 0 count as no client id
    override fun get(): Long? {
        return preferences.getLong(CLIENT_ID, -1).let {
            if (it == -1L || it == 0L) null else it
        }
    }

    companion object {
        private const val CLIENT_ID = "CLIENT_ID"
    }
}
