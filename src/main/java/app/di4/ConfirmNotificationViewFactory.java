/*
 * Maps a ConfirmNotificationActivity to its ConfirmNotificationView through
 * ConfirmNotificationModule.provideConfirmNotificationView and holds no state. Each call asks the
 * module again with the caller's activity, so nothing here keeps one view per activity.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;

import app.confirm.ConfirmNotificationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the ConfirmNotificationView is obtained through the static
 * provideView.
 */
public abstract class ConfirmNotificationViewFactory implements Factory<ConfirmNotificationView> {


    public static ConfirmNotificationView provideView(final ConfirmNotificationModule  module,
                                                        final ConfirmNotificationActivity activity){
        // A null view from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideConfirmNotificationView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
