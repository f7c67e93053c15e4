/*
 * Declares a Dagger subcomponent for EnterPinActivity with no modules, whose injection draws only
 * on the seeded activity and the parent component's bindings.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EnterPinSubcomponent extends AndroidInjector<EnterPinActivity> {
    @Subcomponent.Builder
    abstract  class EnterPinSubcomponentBuilder extends AndroidInjector.Builder<EnterPinActivity>{

    }
}
