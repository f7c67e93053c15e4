/*
 * Declares a Dagger subcomponent for OpenApplicationActivity with no modules; its builder seeds
 * the activity, and injection otherwise uses bindings from the parent component.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.OpenApplicationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OpenApplicationSubcomponent extends AndroidInjector<OpenApplicationActivity> {

    @Subcomponent.Builder
    abstract class OpenApplicationSubcomponentBuilder extends AndroidInjector.Builder<OpenApplicationActivity>{

    }
}
