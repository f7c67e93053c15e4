/*
 * Room access to the Sender table, which holds each sender's preview (lastMessage, mimeType,
 * date), an unread counter and a status. Single and paging queries run when observed; the others
 * run synchronously on the caller's thread. Updates and deletes for an id with no row change
 * nothing.
 */
package app.notification

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single
import messaging.Sender

@Dao
interface SenderDao {

    /**
     * Senders come in ascending date order, so the one with the oldest preview date comes first.
     */
    @Query(value = "SELECT * FROM Sender ORDER BY date")
    fun getSendersDataSourceFactory(): android.arch.paging.DataSource.Factory<Int, Sender>

    @Query(value = "SELECT * FROM Sender WHERE id = :senderId")
    fun getSender(senderId: Long): Single<Sender>

    @Query(value = "SELECT newNotificationCount FROM Sender WHERE id = :senderId")
    fun getUnreadCount(senderId: Long): Int

    /**
     * Room maps the count to a Boolean, which is true for any nonzero count.
     */
    @Query(value = "SELECT COUNT(*) FROM Sender WHERE id = :senderId")
    fun hasSender(senderId: Long): Boolean

    /**
     * Callers that change the counter first read it with getUnreadCount, then write the new value
     * here.
     */
    @Query(value = "UPDATE Sender SET newNotificationCount = :unreadCount WHERE id = :senderId")
    fun setUnreadCount(senderId: Long, unreadCount: Int)

    @Query(value = "UPDATE Sender SET mimeType = :mimeType WHERE id = :senderId")
    fun setMimeType(senderId: Long, mimeType: String)

    /**
     * Only lastMessage is cleared; mimeType and date keep their values.
     */
    @Query(value = "UPDATE Sender SET lastMessage = NULL WHERE id = :senderId")
    fun clearLastMessage(senderId: Long)

    @Query(value = "UPDATE Sender SET status = :status WHERE id = :senderId")
    fun updateStatus(senderId: Long, status: Int)

    /**
     * REPLACE: inserting an existing id overwrites the whole row, including newNotificationCount
     * and status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSender(sender: Sender)

    /**
     * All three preview columns are set in one statement, so they come from the same message.
     */
    @Query(value = "UPDATE Sender SET lastMessage = :lastMessage, mimeType = :mimeType, date = :date WHERE id = :senderId")
    fun updateLastMessage(senderId: Long, lastMessage: String, mimeType: String, date: Long)

    @Query(value = "DELETE FROM Sender WHERE id = :senderId")
    fun deleteSender(senderId: Long)

    @Query(value = "DELETE FROM Sender")
    fun clearAll()
}
