/*
 * Builds a BindDeviceViewModel over the injected RegistrationRepository when a ViewModelProvider
 * requests one.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel
import registration.api.RegistrationRepository

class BindDeviceViewModelFactory(
        private val repository: RegistrationRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, and the cast is unchecked, so every request gets this
        // model.
        return BindDeviceViewModel(repository) as T
    }
}
