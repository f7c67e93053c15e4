/*
 * Builds a NotificationViewModel from the sender and notification repositories, an adapter and the
 * client id store, and passes the same instances to each model it creates.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import app.notification3.NotificationAdapter
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore

/**
 * Takes the NotificationAdapter from app.notification3, a different type from the one
 * NotificationProviderViewModelFactory uses.
 */
class NotificationViewModelFactory(
        private val repository: SenderRepository,
        private val notificationRepository: NotificationsRepository,
        private val adapter: NotificationAdapter,
        private val clientIdStorage: IdStore
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments keep the factory's own field order, and the requested modelClass is never
        // checked before the unchecked cast.
        return NotificationViewModel(repository,
                notificationRepository,
                adapter,
                clientIdStorage) as T
    }
}
