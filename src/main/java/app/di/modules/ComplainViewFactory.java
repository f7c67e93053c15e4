/*
 * Hands a ComplainFragment unchanged to NotificationComplainModule.provideView and returns its
 * view after a null check, so the module alone decides which view the fragment gets.
 */
package app.di.modules;

import app.notification.ui.ComplainFragment;

import app.notification.ui.ComplainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the ComplainView is obtained through the static provideView.
 */
public abstract class ComplainViewFactory implements Factory<ComplainView> {

    /**
     * Nothing is cached, so each call asks the module again.
     */
    public static ComplainView provideView(final NotificationComplainModule module, final ComplainFragment fragment) {
        // A null view from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
