package app.notification

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single
import messaging.Sender

@Dao
internal interface SenderDao {

    /**
     * Oldest first, unlike the notification queries, which sort newest first.
     */
    @Query(value = "SELECT * FROM Sender ORDER BY date")
    fun getSendersObservable(): c.d_2.a_2<Int, Sender>

    @Query(value = "SELECT * FROM Sender WHERE id = :senderId")
    fun getSender(senderId: Long): Single<Sender>

    @Query(value = "SELECT unreadCount FROM Sender WHERE id = :senderId")
    fun getUnreadCount(senderId: Long): Int

    @Query(value = "SELECT isMuted FROM Sender WHERE id = :senderId")
    fun isMuted(senderId: Long): Boolean

    @Query(value = "UPDATE Sender SET unreadCount = :unreadCount WHERE id = :senderId")
    fun setUnreadCount(senderId: Long, unreadCount: Int)

    /**
     * The column is mime_type here, while Notification uses mimeType.
     */
    @Query(value = "UPDATE Sender SET mime_type = :mimeType WHERE id = :senderId")
    fun setMimeType(senderId: Long, mimeType: String)

    /**
     * Only lastMessage is cleared; mime_type and date keep their values.
     */
    @Query(value = "UPDATE Sender SET lastMessage = NULL WHERE id = :senderId")
    fun clearLastMessage(senderId: Long)

    @Query(value = "UPDATE Sender SET status = :status WHERE id = :senderId")
    fun updateStatus(senderId: Long, status: Int)

    /**
     * REPLACE: inserting an existing id overwrites the whole row, including unreadCount and
     * isMuted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSender(sender: Sender)

    /**
     * Preview, type and date change together, so date-ordered sender lists follow the latest
     * message.
     */
    @Query(value = "UPDATE Sender SET lastMessage = :lastMessage, mime_type = :mimeType, date = :date WHERE id = :senderId")
    fun updateLastMessage(senderId: Long, lastMessage: String, mimeType: String, date: Long)

    @Query(value = "DELETE FROM Sender WHERE id = :senderId")
    fun deleteSender(senderId: Long)

    @Query(value = "DELETE FROM Sender")
    fun clearAll()
}
