/*
 * Declares the Dagger subcomponent that injects NotificationActivity using NotificationModule; its
 * builder seeds the activity instance for the module's provider methods.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {NotificationModule.class}
)
public interface NotificationSubcomponent extends AndroidInjector<NotificationActivity> {

    @Subcomponent.Builder
    abstract class NotificationSubcomponentBuilder extends AndroidInjector.Builder<NotificationActivity> {

    }
}
