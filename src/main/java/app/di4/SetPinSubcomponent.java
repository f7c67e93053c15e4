/*
 * Declares a Dagger subcomponent with no modules that injects SetPinActivity, relying on the
 * seeded activity and the parent component's bindings.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SetPinSubcomponent extends AndroidInjector<SetPinActivity> {
    @Subcomponent.Builder
    abstract class SetPinSubcomponentBuilder extends AndroidInjector.Builder<SetPinActivity> {

    }
}
