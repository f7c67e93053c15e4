/*
 * Builds a ConfirmNotificationViewModel from two repositories, the client id store and the signer,
 * and hands the same held instances to every model it creates.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import app.crypto.Signer
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore

class ConfirmNotificationViewModelFactory(
        private val notificationRepository: NotificationsRepository,
        private val senderRepository: SenderRepository,
        private val clientIdStorage: IdStore,
        private val contentSigner: Signer
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments follow the factory's field order, and the requested modelClass is ignored.
        return ConfirmNotificationViewModel(notificationRepository,
                senderRepository,
                clientIdStorage,
                contentSigner) as T
    }
}
