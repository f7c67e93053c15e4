/*
 * Minimal Entity carrying only a date, with id defaulting to zero.
 */
package messaging

data class DateEntity(
    override val date : Long,
    override val id : Long = 0
) : Entity
