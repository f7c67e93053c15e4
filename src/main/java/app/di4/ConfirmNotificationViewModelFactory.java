/*
 * Produces a ConfirmNotificationViewModel by passing the view, the activity and the app.factory
 * view model factory straight to ConfirmNotificationModule. The class is abstract and has no
 * get(), so callers reach it only through the static method.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel;

import app.confirm.ConfirmNotificationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract  class ConfirmNotificationViewModelFactory implements Factory<ConfirmNotificationViewModel> {

    /**
     * The last parameter's type is fully qualified to avoid a clash with this class's own simple
     * name.
     */
    public static ConfirmNotificationViewModel provideViewModel(final  ConfirmNotificationModule module,
                                                                final ConfirmNotificationView confirmNotificationView,
                                                                final  ConfirmNotificationActivity activity,
                                                                final app.factory.ConfirmNotificationViewModelFactory viewModelFactory){
        // If the module returns null, this throws NullPointerException with the message below
        // rather than handing null to the caller.
        return Preconditions.checkNotNull(module.provideConfirmNotificationViewModel(confirmNotificationView, activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

}
