/*
 * Room table row for a sender that Notification rows point to by id. Status defaults to -1 when
 * omitted.
 */
package messaging

import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.Entity as Table

@Table
data class Sender(
    @PrimaryKey override val id: Long,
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
