/*
 * Declares the Dagger subcomponent that injects DetailsImageActivity from DetailsImageModule, with
 * a builder that seeds the activity instance so the module can receive it.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {DetailsImageModule.class}
)
public interface DetailsImageSubcomponent extends AndroidInjector<DetailsImageActivity> {

    @Subcomponent.Builder
    abstract class DetailsImageSubcomponentBuilder extends AndroidInjector.Builder<DetailsImageActivity> {

    }
}
