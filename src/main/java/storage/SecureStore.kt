package storage

/**
 * Contract for storing and reading a public and a private key string, whose getters may return
 * null.
 */
interface SecureStore {
    fun putPublic(key: String)
    fun getPrivate(): String?
    fun getPublic(): String?
    fun putPrivate(key: String)
}
