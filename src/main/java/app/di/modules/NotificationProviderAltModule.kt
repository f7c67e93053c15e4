/*
 * Follows the bottom-sheet module's pattern for the dialog, sharing the same view contract and
 * view model type.
 */
package app.di.modules

import android.arch.lifecycle.ViewModelProviders
import app.factory.NotificationProviderViewModelFactory
import app.notification4.NotificationProviderDialog
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import dagger.Module
import dagger.Provides

/**
 * DI module for NotificationProviderDialog.
 */
@Module
class NotificationProviderAltModule {
    /**
     * The dialog itself implements the view interface, so it is returned as is.
     */
    @Provides
    fun provideView(fragment: NotificationProviderDialog): NotificationProviderView {
        return fragment
    }

    /**
     * Each call attaches the view again, even when the store returns an existing view model.
     */
    @Provides
    fun provideViewModel(
        view: NotificationProviderView,
        fragment: NotificationProviderDialog,
        factory: NotificationProviderViewModelFactory
    ): NotificationProviderViewModel =
        ViewModelProviders.of(fragment, factory)
            .get(NotificationProviderViewModel::class.java)
            .also { it.attachView(view) }
}
