/*
 * Wires the notification-provider screen for Dagger and also publishes the view model's paged
 * sender list, so a dependent can inject that LiveData alone. The view model comes from the
 * activity's store through the injected factory and is attached to the activity.
 */
package app.di4

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModelProviders
import app.factory.NotificationProviderViewModelFactory
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import dagger.Module
import dagger.Provides
import messaging.Sender
import android.arch.paging.PagedList

@Module
class NotificationProviderModule {
    @Provides
    fun provideNotificationProviderView(activity: NotificationProviderActivity): NotificationProviderView = activity

    @Provides
    fun provideNotificationProviderViewModel(view: NotificationProviderView, activity: NotificationProviderActivity, factory: NotificationProviderViewModelFactory): NotificationProviderViewModel {
        val notificationProviderViewModel = ViewModelProviders.of(activity, factory).get(NotificationProviderViewModel::class.java)
        notificationProviderViewModel.attachView(view)
        return notificationProviderViewModel
    }

    /**
     * Reads senders from the view model provided above, so the LiveData belongs to that
     * activity-scoped instance.
     */
    @Provides
    fun provideNotificationLiveData(viewModel: NotificationProviderViewModel): LiveData<PagedList<Sender>> = viewModel.senders
}
