/*
 * Builds an EnterOtpViewModel from the registration repository and the key pair storage supplied
 * at construction.
 */
package app.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import app.keypair.KeyPairStorage
import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel
import registration.api.RegistrationRepository

class EnterOtpViewModelFactory(
    private val repository: RegistrationRepository,
    private val keyPairStorage: KeyPairStorage
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this model whatever modelClass is requested, through an unchecked cast.
        return EnterOtpViewModel(repository, keyPairStorage) as T
    }
}
