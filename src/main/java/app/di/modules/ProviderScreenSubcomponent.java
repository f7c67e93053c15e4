package app.di.modules;

import app.notification4.NotificationProviderDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects NotificationProviderDialog with the bindings from NotificationProviderAltModule.
 */
@Subcomponent(
        modules = {NotificationProviderAltModule.class}
)
public interface ProviderScreenSubcomponent extends AndroidInjector<NotificationProviderDialog> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationProviderDialog> {

    }
}
