package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;

import app.notification2.NotificationScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the NotificationScreen is obtained through the static
 * provideView.
 */
public abstract class DetailsImageViewFactory implements Factory<NotificationScreen> {


    public static NotificationScreen  provideView(final DetailsImageModule module, final  DetailsImageActivity activity){
        // A null screen from the module throws NullPointerException here.
        return  Preconditions.checkNotNull(module.provideDetailsImageView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

}
