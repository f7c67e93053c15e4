/*
 * Both members are Long, so rows of either kind share one id type and one date type.
 */
package messaging

/**
 * A row of the messages list: a stored item or a date header, each with an id and a date.
 */
interface Entity {
    val id: Long
    val date: Long
}
