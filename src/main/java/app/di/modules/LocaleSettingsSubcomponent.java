package app.di.modules;

import locale.LocaleSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Lists no modules, so LocaleSettingsFragment gets only parent-component bindings.
 */
@Subcomponent
public interface LocaleSettingsSubcomponent extends AndroidInjector<LocaleSettingsFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocaleSettingsFragment> {

    }
}
