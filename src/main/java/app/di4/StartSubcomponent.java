/*
 * Declares a Dagger subcomponent for StartActivity with no modules; AndroidInjector.Builder
 * supplies seedInstance and build for creating it.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.StartActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StartSubcomponent extends AndroidInjector<StartActivity> {
    @Subcomponent.Builder
    abstract class StartSubcomponentBuilder extends AndroidInjector.Builder<StartActivity> {

    }
}
