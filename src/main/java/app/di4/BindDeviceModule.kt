/*
 * Wires the bind-device screen for Dagger, exposing the activity as its BindSessionView and
 * building a view model that is attached to that view.
 */
package app.di4

import android.arch.lifecycle.ViewModelProviders
import app.factory.BindDeviceViewModelFactory
import auth.otp.BindSessionView
import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel
import dagger.Module
import dagger.Provides

@Module
class BindDeviceModule {
    @Provides
    fun provideBindDeviceView(activity: BindDeviceActivity): BindSessionView = activity

    @Provides
    fun provideBindDeviceViewModel(view: BindSessionView, activity: BindDeviceActivity, factory: BindDeviceViewModelFactory): BindDeviceViewModel {
        // The instance lives in the activity's ViewModel store, so the factory runs only when none
        // is stored yet and later requests get the retained one.
        val bindDeviceViewModel = ViewModelProviders.of(activity, factory).get(BindDeviceViewModel::class.java)
        // Runs on every provision, so even a retained instance gets attachView called with the
        // current activity.
        bindDeviceViewModel.attachView(view)
        return bindDeviceViewModel
    }
}
