/*
 * Builds a NotificationComplainViewModel over the injected NotificationsRepository, ignores the
 * requested modelClass and casts the result to T unchecked.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel
import notifications.NotificationsRepository

class NotificationComplainViewModelFactory(
        private val repository: NotificationsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationComplainViewModel(repository) as T
    }
}
