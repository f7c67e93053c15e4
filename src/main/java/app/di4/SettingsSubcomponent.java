/*
 * Declares a Dagger subcomponent with no modules that injects SettingsActivity, whose builder
 * seeds the activity before building the injector.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.settings.SettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<SettingsActivity> {

    @Subcomponent.Builder
    abstract class SettingsSubcomponentBuilder extends AndroidInjector.Builder<SettingsActivity>{

    }
}
