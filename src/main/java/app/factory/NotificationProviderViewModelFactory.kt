/*
 * Builds a NotificationProviderViewModel from three use cases: one fetches unreceived
 * notifications, one sends text messages and one handles received pushes. It also takes the sender
 * and notification repositories, the app.notification5 adapter and the client id store. Every
 * created model shares these same held instances.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import app.notification5.NotificationAdapter
import app.sender.SendTextMessageUseCase
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import notification.ReceiveNotificationUseCase
import notification.UnreceivedNotificationsUseCase
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore

class NotificationProviderViewModelFactory(
    private val getUnreceivedNotificationsUseCase: UnreceivedNotificationsUseCase,
    private val createDefaultSenderUseCase: SendTextMessageUseCase,
    private val repository: SenderRepository,
    private val notificationRepository: NotificationsRepository,
    private val adapter: NotificationAdapter,
    private val processReceivedPushUseCase: ReceiveNotificationUseCase,
    private val clientIdStorage: IdStore
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The last two arguments go in as clientIdStorage then processReceivedPushUseCase, the
        // reverse of their order in this factory's constructor.
        return NotificationProviderViewModel(getUnreceivedNotificationsUseCase,
                createDefaultSenderUseCase,
                repository,
                notificationRepository,
                adapter,
                clientIdStorage,
                processReceivedPushUseCase) as T
    }
}
