/*
 * Provides the bottom sheet as the notification provider view, plus a view model scoped to that
 * bottom sheet and attached to it.
 */
package app.di.modules

import android.arch.lifecycle.ViewModelProviders
import app.factory.NotificationProviderViewModelFactory
import app.notification4.NotificationProviderBottomSheet
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import dagger.Module
import dagger.Provides

@Module
class NotificationProviderModule {
    @Provides
    fun provideView(fragment: NotificationProviderBottomSheet): NotificationProviderView {
        return fragment
    }

    /**
     * The factory is used only when the bottom sheet's store has no view model of this class yet;
     * otherwise the stored one is returned.
     */
    @Provides
    fun provideViewModel(
        view: NotificationProviderView,
        fragment: NotificationProviderBottomSheet,
        factory: NotificationProviderViewModelFactory
    ): NotificationProviderViewModel =
        ViewModelProviders.of(fragment, factory)
            .get(NotificationProviderViewModel::class.java)
            .also { it.attachView(view) }
}
