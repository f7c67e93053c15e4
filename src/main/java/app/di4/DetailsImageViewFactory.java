/*
 * Maps a DetailsImageActivity to its DetailsImageView through
 * DetailsImageModule.provideDetailsImageView. The class has no fields, so the module and the
 * activity are supplied on every call, and no view is kept between calls.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;

import app.notification2.DetailsImageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the DetailsImageView is obtained through the static
 * provideView.
 */
public abstract class DetailsImageViewFactory implements Factory<DetailsImageView> {


    public static DetailsImageView  provideView(final DetailsImageModule module, final  DetailsImageActivity activity){
        // A null screen from the module throws NullPointerException here.
        return  Preconditions.checkNotNull(module.provideDetailsImageView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

}
