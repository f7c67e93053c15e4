package app.notification

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single
import messaging.Notification

@Dao
interface NotificationDao {

    @Query(value = "SELECT * FROM Notification ORDER BY date")
    fun getAllNotifications(): Single<List<Notification>>

    @Query(value = "SELECT * FROM Notification WHERE senderId = :senderId ORDER BY date")
    fun getNotifications(senderId: Long): Single<List<Notification>>

    @Query(value = "SELECT * FROM Notification WHERE id = :id")
    fun getNotificationById(id: Long): Single<Notification>

    @Query(
        value =
        "SELECT * FROM Notification WHERE senderId = :senderId ORDER BY date DESC, id DESC LIMIT 1"
    )
    /**
     * Unlike the other queries, this one runs synchronously and returns null when the sender has
     * no notifications.
     */
    fun getLastNotification(senderId: Long): Notification?



    /**
     * Marks one notification read (status 1); the row stays stored.
     */
    @Query(value = "UPDATE Notification SET status = 1 WHERE id = :id")
    fun markNotificationRead(id: Long)

    /**
     * Marking it answered drops the row from getUnansweredNotifications but keeps it stored.
     */
    @Query(value = "UPDATE Notification SET isAnswered = 1 WHERE id = :id")
    fun dismissNotification(id: Long)

    /**
     * Updates every notification of the sender, not a single row.
     */
    @Query(value = "UPDATE Notification SET status = :status WHERE senderId = :senderId")
    fun updateStatus(senderId: Long, status: Int)

    /**
     * The default mime type selects forms still awaiting an answer, oldest first.
     */
    @Query(value = "SELECT * FROM Notification WHERE isAnswered = 0 AND mimeType = :mimeType ORDER BY date")
    fun getUnansweredNotifications(mimeType: String = "application/json"): Single<List<Notification>>


    /**
     * IGNORE: a notification whose id already exists keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNotification(notification: Notification)

    @Query(value = "DELETE FROM Notification WHERE id = :notificationId")
    fun removeNotification(notificationId: Long)

    @Query(value = "DELETE FROM Notification WHERE senderId = :senderId")
    fun removeSenderNotifications(senderId: Long)

    @Query(value = "DELETE FROM Notification")
    fun clearAll()
}
