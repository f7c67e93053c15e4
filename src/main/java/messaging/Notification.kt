package messaging

/**
 * No field has a default, and content is the only nullable one.
 */
data class Notification(
    override val id : Long,

    val pushId: String,

    val senderId: Long,

    val content : String?,

    override val date: Long,

    val saveTime: Long,

    val validTime: Long,

    val serverTime: Long,

    val status: Int,

    val isAnswered: Int,

    val mimeType: String
) : Entity {
    companion object
}
