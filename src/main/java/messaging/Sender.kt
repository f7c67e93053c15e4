package messaging

/**
 * lastMessage may be null, and status falls back to -1 when omitted.
 */
data class Sender(
    override val id: Long,
    val shortName: String,
    val lastMessage: String?,
    override val date: Long,
    val color: String,
    val logo: String,

    val status: Int = -1,

    val newNotificationCount: Int,

    val mimeType: String
) : Entity {

    companion object {
    }
}
