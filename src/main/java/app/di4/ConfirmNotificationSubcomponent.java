/*
 * Declares the Dagger subcomponent that injects ConfirmNotificationActivity with bindings from
 * ConfirmNotificationModule; the nested builder seeds the activity instance before building.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {ConfirmNotificationModule.class}
)
public interface ConfirmNotificationSubcomponent extends AndroidInjector<ConfirmNotificationActivity> {

    @Subcomponent.Builder
    abstract class ConfirmNotificationSubcomponentBuilder extends AndroidInjector.Builder<ConfirmNotificationActivity> {

    }
}
