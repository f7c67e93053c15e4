/*
 * Process-wide holder of the notification database that hands out its DAOs and repositories. Each
 * DAO getter fetches from the database on every access, and each repository getter builds a new
 * repository around those DAOs every time.
 */
package app.notification.store

import android.content.Context
import app.notification.NotificationDao
import app.notification.SenderDao
import app.notification.repository.NotificationRepository
import app.notification.repository.SenderRepository
import com.melrinia.mobile.vestochka.db.internal.NotificationDb

/**
 * Реализация фасада доступа к данным с оберткой для БД
 */
class NotificationStore private constructor(ctx: Context) {

    private val database = NotificationDb.getDatabase(ctx)

    val notificationDao: NotificationDao
        get() = database.getNotificationDao()

    val notificationRepository: NotificationRepository
        get() = NotificationRepository(senderDao, notificationDao)

    val senderDao: SenderDao
        get() = database.getSenderDao()

    val senderRepository
        get() = SenderRepository(senderDao, notificationDao)

    companion object {

        @Volatile
        private var instance: NotificationStore? = null

        fun getInstance(ctx: Context): NotificationStore =
            instance ?: synchronized(NotificationStore::class) {
                instance ?: NotificationStore(ctx).also { instance = it }
            }
    }
}
