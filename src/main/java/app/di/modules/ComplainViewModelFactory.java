/*
 * A static step that builds the complaint screen's view model. It passes an already provided
 * ComplainView, its fragment and an app view-model factory to NotificationComplainModule.
 */
package app.di.modules;

import app.notification.ui.ComplainFragment;
import com.melrinia.mobile.vestochka.viewmodel.NotificationComplainViewModel;

import app.notification.ui.ComplainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the view model is built only through provideViewModel.
 */
public abstract class ComplainViewModelFactory implements Factory<NotificationComplainViewModel> {

    /**
     * Nothing is cached here, so whether repeated calls share one view model depends only on the
     * module and the factory.
     */
    public static NotificationComplainViewModel provideViewModel(final NotificationComplainModule module,
                                      final ComplainView view,
                                      final ComplainFragment fragment,
                                      final app.factory.NotificationComplainViewModelFactory viewModelFactory) {
        // The view, the fragment and the factory go to the module in that order. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideViewModel(view, fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
