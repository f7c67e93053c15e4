package app.notification

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Single
import messaging.Notification

@Dao
interface NotificationDao {

    @Query(value = "SELECT * FROM Notification ORDER BY DATE DESC")
    fun getAllNotifications(): Single<List<Notification>>

    @Query(value = "SELECT * FROM Notification WHERE senderId = :senderId ORDER BY date DESC")
    fun getNotifications(senderId: Long): Single<List<Notification>>

    @Query(value = "SELECT * FROM Notification WHERE id = :id")
    fun getNotificationById(id: Long): Single<Notification>

    @Query(
        value =
        "SELECT * FROM Notification WHERE senderId = :senderId ORDER BY DATE DESC LIMIT 1"
    )
    /**
     * Unlike the other queries, this one runs synchronously and returns null when the sender has
     * no notifications.
     */
    fun getLastNotification(senderId: Long): Notification?



    @Query(value = "DELETE FROM Notification WHERE id = :id")
    fun deleteNotification(id: Long)

    /**
     * Setting mimeType to text/plain drops the row from getNoAnsweredConfirmNotification but keeps
     * it stored.
     */
    @Query(value = "UPDATE Notification SET mimeType = 'text/plain' WHERE id = :id")
    fun dismissNotification(id: Long)

    /**
     * Updates every notification of the sender, not a single row.
     */
    @Query(value = "UPDATE Notification SET status = :status WHERE senderId = :senderId")
    fun updateStatus(senderId: Long, status: Int)

    /**
     * The default mime type selects rows still awaiting an answer, newest first.
     */
    @Query(value = "SELECT * FROM Notification WHERE mimeType = :noAnsweredMessageMimeType ORDER BY date DESC")
    fun getNoAnsweredConfirmNotification(noAnsweredMessageMimeType: String = "application/json"): Single<List<Notification>>


    /**
     * REPLACE: a notification whose id already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotification(notification: Notification)

    @Query(value = "DELETE FROM Notification WHERE id = :notificationId")
    fun removeNotification(notificationId: Long)

    @Query(value = "DELETE FROM Notification")
    fun clearAll()
}
