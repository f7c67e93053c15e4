/*
 * Declares a Dagger subcomponent for ConfirmByPinActivity with no modules, so injecting it relies
 * only on the seeded activity and the parent component's bindings.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ConfirmByPinSubcomponent extends AndroidInjector<ConfirmByPinActivity> {
    @Subcomponent.Builder
    abstract  class ConfirmByPinSubcomponentBuilder extends AndroidInjector.Builder<ConfirmByPinActivity>{

    }
}
