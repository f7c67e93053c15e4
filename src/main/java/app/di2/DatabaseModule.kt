/*
 * Dagger module that gets a NotificationStore from NotificationStore.getInstance and hands out its
 * notification and sender DAOs and repositories by reading the store's properties. The Context it
 * needs must be bound elsewhere in the graph.
 */
package app.di2

import android.content.Context
import app.notification.NotificationDao
import app.notification.SenderDao
import app.notification.repository.NotificationRepository
import app.notification.repository.SenderRepository
import app.notification.store.NotificationStore
import dagger.Module
import dagger.Provides

@Module
internal class DatabaseModule {

    @Provides
    fun provideVskDbFacade(ctx: Context): NotificationStore {
        // With no scope annotation, Dagger calls this for every injection, so any reuse of the
        // store depends on getInstance.
        return NotificationStore.getInstance(ctx)
    }

    @Provides
    fun provideNotificationDao(vskDbFacade: NotificationStore): NotificationDao {
        return vskDbFacade.notificationDao
    }

    @Provides
    fun provideNotificationRepository(vskDbFacade: NotificationStore): NotificationRepository {
        return vskDbFacade.notificationRepository
    }

    @Provides
    fun provideSenderDao(vskDbFacade: NotificationStore): SenderDao {
        return vskDbFacade.senderDao
    }

    @Provides
    fun provideSenderRepository(vskDbFacade: NotificationStore): SenderRepository {
        return vskDbFacade.senderRepository
    }

}
