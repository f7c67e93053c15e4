package app.di.modules;

import app.notification4.NotificationProviderBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects NotificationProviderBottomSheet with the bindings from NotificationProviderModule.
 */
@Subcomponent(
        modules = {NotificationProviderModule.class}
)
public interface ScreenSubcomponent extends AndroidInjector<NotificationProviderBottomSheet> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationProviderBottomSheet> {

    }
}
