/*
 * Wires the notification screen for Dagger: one provider exposes the activity under its view
 * interface, the other builds the view model through the injected factory and attaches it to that
 * view.
 */
package app.di4

import android.arch.lifecycle.ViewModelProviders
import app.factory.NotificationViewModelFactory
import app.notification2.NotificationView
import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationModule {
    /**
     * The activity is handed out as the NotificationView the view model attaches to.
     */
    @Provides
    fun provideNotificationView(activity: NotificationActivity): NotificationView = activity

    @Provides
    fun provideNotificationViewModel(view: NotificationView, activity: NotificationActivity, factory: NotificationViewModelFactory): NotificationViewModel {
        // Lookup is keyed by class in the activity's store, so a second request for the same
        // activity returns the same instance.
        val notificationViewModel = ViewModelProviders.of(activity, factory).get(NotificationViewModel::class.java)
        notificationViewModel.attachView(view)
        return notificationViewModel
    }
}
