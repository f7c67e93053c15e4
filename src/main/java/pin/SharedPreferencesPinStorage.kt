/*
 * Keeps the PIN in the app's default SharedPreferences as Base64 text under one key. savePin
 * encodes the PIN and getPin decodes it with Base64Codec. resetPin stores DEFAULT_PIN, which
 * isPinReset detects by comparing the decoded value.
 */
package pin

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64

class SharedPreferencesPinStorage(
        context: Context
) : PinStorage {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    override fun savePin(pin: String) {
        val encoded = Base64Codec().encode(pin)
        preferences.edit().putString(PIN_KEY, encoded).apply()
    }

    override fun getPin(): String? {
        // A missing key returns null, so after clearPin, isPinReset is false.
        val encoded = preferences.getString(PIN_KEY, null) ?: return null
        return Base64Codec().decode(encoded)
    }

    override val isPinReset: Boolean
        get() = getPin() == DEFAULT_PIN

    override fun clearPin() {
        preferences.edit().remove(PIN_KEY).apply()
    }

    override fun resetPin() {
        savePin(DEFAULT_PIN)
    }

    companion object {
        private const val PIN_KEY = "PIN"
        private const val DEFAULT_PIN = "1234"
    }

    class Base64Codec {
        fun encode(text: String): String {
            // toByteArray and String(bytes) both use UTF-8, so any PIN text round-trips unchanged.
            val bytes = text.toByteArray()
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        fun decode(encoded: String): String {
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            return String(bytes)
        }
    }
}
