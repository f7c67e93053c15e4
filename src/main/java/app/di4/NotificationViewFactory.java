/*
 * Maps a NotificationActivity to its NotificationView through
 * NotificationModule.provideNotificationView. No state is held, so each call depends only on the
 * module and activity passed in, and a null result never reaches the caller.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;

import app.notification2.NotificationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the NotificationView is obtained through the static
 * provideView.
 */
public abstract class NotificationViewFactory implements Factory<NotificationView> {

    public static NotificationView provideView(final  NotificationModule  module, final NotificationActivity activity){
        // A null presenter from the module throws NullPointerException here.
        return  Preconditions.checkNotNull(module.provideNotificationView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
