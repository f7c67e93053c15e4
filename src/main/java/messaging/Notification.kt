/*
 * Room table row for one notification, linked to its Sender through senderId; deleting a sender or
 * changing its id cascades to its notifications.
 */
package messaging

import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.Entity as Table

/**
 * senderId is indexed so Room's foreign-key checks and cascades need not scan the whole table.
 */
@Table(
    foreignKeys = [ForeignKey(entity = Sender::class, parentColumns = ["id"], childColumns = ["senderId"],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
    indices = [Index("senderId")]
)
data class Notification(
    @PrimaryKey override val id : Long,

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
