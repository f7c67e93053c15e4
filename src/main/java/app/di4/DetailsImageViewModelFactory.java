/*
 * Builds a DetailsImageViewModel from a DetailsImageView and the activity via DetailsImageModule;
 * unlike the other view model factories here, it takes no app.factory object. Being abstract with
 * no get(), it is used only through provideViewModel.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;
import com.melrinia.mobile.vestochka.viewmodel.DetailsImageViewModel;

import app.notification2.DetailsImageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailsImageViewModelFactory implements Factory<DetailsImageViewModel> {

    public static DetailsImageViewModel provideViewModel(final DetailsImageModule module,
                                                         final DetailsImageView detailsImageView,
                                                         final DetailsImageActivity activity){
        // A null result throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideDetailsImageViewModel(detailsImageView,activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
