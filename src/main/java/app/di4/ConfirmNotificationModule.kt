/*
 * Wires the notification-confirmation screen for Dagger: the activity doubles as the
 * ConfirmNotificationView, and the view model comes from the activity's ViewModel store through
 * the injected factory.
 */
package app.di4

import android.arch.lifecycle.ViewModelProviders
import app.confirm.ConfirmNotificationView
import app.factory.ConfirmNotificationViewModelFactory
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel
import dagger.Module
import dagger.Provides

@Module
class ConfirmNotificationModule {
    @Provides
    fun provideConfirmNotificationView(activity: ConfirmNotificationActivity): ConfirmNotificationView = activity

    @Provides
    fun provideConfirmNotificationViewModel(view: ConfirmNotificationView, activity: ConfirmNotificationActivity, factory: ConfirmNotificationViewModelFactory): ConfirmNotificationViewModel {
        // The factory is consulted only when the store holds no ConfirmNotificationViewModel yet;
        // otherwise the stored instance is returned as is.
        val confirmNotificationViewModel = ViewModelProviders.of(activity, factory).get(ConfirmNotificationViewModel::class.java)
        confirmNotificationViewModel.attachView(view)
        return confirmNotificationViewModel
    }
}
