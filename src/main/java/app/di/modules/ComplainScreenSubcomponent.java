package app.di.modules;

import app.notification.ui.ComplainFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects ComplainFragment with the bindings from NotificationComplainModule.
 */
@Subcomponent(
        modules = {NotificationComplainModule.class}
)
public interface ComplainScreenSubcomponent extends AndroidInjector<ComplainFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ComplainFragment> {

    }
}
