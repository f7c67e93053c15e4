package storage

/**
 * Contract for saving, reading and clearing a single Long id, where get may return null.
 */
interface IdStore {
    fun get(): Long?
    fun saveId(id: Long)
    fun clear()
}
