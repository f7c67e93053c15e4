package storage

/**
 * Stores a key pair, and either getter may return null.
 */
interface SecureStore {
    fun putKey(key: String)
    fun getPrivate(): String?
    fun getPublic(): String?
    fun removeKey(key: String)
}
