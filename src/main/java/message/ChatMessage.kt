/*
 * Holds a sender's text message, stamped at creation with the current time and a plain-text MIME
 * type.
 */
package message

class ChatMessage(val senderId: Long, val message: String) {
    val mimeType: String
    val createdAt: Long

    var id: Long = 0

    init {
        createdAt = System.currentTimeMillis()
        mimeType = "text/plain"
    }
}
