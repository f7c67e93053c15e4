/*
 * Contract for saving, reading, clearing and resetting the PIN, plus a reset-state flag.
 */
package pin

/**
 * Простейшее хранилище для сохранения пин-кода
 */
interface PinStorage {
    fun savePin(pin: String)
    fun getPin(): String?
    fun clearPin()
    fun resetPin()
    val isPinReset: Boolean
}
