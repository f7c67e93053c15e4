package app.di.modules;

import app.security.PinSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so PinSettingsFragment gets only parent-component bindings.
 */
@Subcomponent
public interface PinSettingsSubcomponent extends AndroidInjector<PinSettingsFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinSettingsFragment> {

    }
}
