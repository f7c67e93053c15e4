/*
 * Groups integer status codes into overlapping muted, blocked and ad-blocked sets; 6 is in all
 * three.
 */
package messaging

object ActionGroups {

    val mutedStatuses = listOf(0, 3, 4, 6)

    val blockedStatuses = listOf(1, 4, 5, 6)

    val adBlockedStatuses = listOf(2, 3, 5, 6)

    enum class NotificationAction {
        ACTION_MUTE,
        ACTION_BLOCK,
        ACTION_BLOCK_AD,
    }
}
