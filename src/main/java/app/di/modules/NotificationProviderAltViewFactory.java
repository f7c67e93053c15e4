/*
 * Hands a NotificationProviderDialog to NotificationProviderAltModule.provideView and returns its
 * view after a null check. The bottom-sheet host gets the same view type through
 * NotificationProviderViewFactory and its own module.
 */
package app.di.modules;

import app.notification4.NotificationProviderDialog;

import app.ui.contracts.NotificationProviderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the NotificationProviderView is obtained through the static provideView.
 */
public abstract class NotificationProviderAltViewFactory implements Factory<NotificationProviderView> {

    /**
     * Each call asks the module again; nothing is kept.
     */
    public static NotificationProviderView provideView(final NotificationProviderAltModule module, final NotificationProviderDialog fragment) {
        // A null view from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
