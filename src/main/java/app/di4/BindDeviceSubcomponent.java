/*
 * Declares the Dagger subcomponent that injects a BindDeviceActivity using BindDeviceModule; its
 * builder takes the activity instance, which the module can then receive.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {BindDeviceModule.class}
)
public interface BindDeviceSubcomponent extends AndroidInjector<BindDeviceActivity> {

    @Subcomponent.Builder
    abstract class BindDeviceSubcomponentBuilder extends AndroidInjector.Builder<BindDeviceActivity> {

    }
}
