/*
 * Declares the Dagger subcomponent injecting NotificationProviderActivity;
 * NotificationProviderModule supplies its bindings, and the nested builder seeds the activity so
 * module methods can receive it.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notificationprovider.activity.NotificationProviderActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {NotificationProviderModule.class}
)
public interface NotificationProviderSubcomponent extends AndroidInjector<NotificationProviderActivity> {

    @Subcomponent.Builder
    abstract class NotificationProviderSubcomponentBuilder extends AndroidInjector.Builder<NotificationProviderActivity> {

    }
}
