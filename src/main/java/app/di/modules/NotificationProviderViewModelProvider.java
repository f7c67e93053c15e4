/*
 * Builds the NotificationProviderViewModel for the bottom-sheet host. It passes an already
 * provided view, the NotificationProviderBottomSheet and an app view-model factory to
 * NotificationProviderModule. NotificationProviderAltViewModelFactory does the same for the dialog
 * host through its own module.
 */
package app.di.modules;

import app.notification4.NotificationProviderBottomSheet;
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import app.ui.contracts.NotificationProviderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the view model is built only through provideViewModel.
 */
public abstract class NotificationProviderViewModelProvider implements Factory<NotificationProviderViewModel> {

    /**
     * Nothing is cached here; sharing between calls is up to the module and the factory.
     */
    public static NotificationProviderViewModel provideViewModel(final NotificationProviderModule module,
                                      final NotificationProviderView view,
                                      final NotificationProviderBottomSheet fragment,
                                      final app.factory.NotificationProviderViewModelFactory viewModelFactory) {
        // The view, the fragment and the factory go to the module in that order. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideViewModel(view, fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
