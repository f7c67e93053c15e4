package messaging

/**
 * A row of a sender's message list: a message or a date header.
 */
interface Entity {
    val id: Long
    val date: Long
}
