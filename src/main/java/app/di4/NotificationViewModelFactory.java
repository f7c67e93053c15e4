/*
 * Produces a NotificationViewModel by handing a NotificationView, the activity and an
 * app.factory.NotificationViewModelFactory to NotificationModule, and throws NullPointerException
 * if the module returns null. The class is abstract and has no get(), so it is reached only
 * through provideViewModel.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel;

import app.notification2.NotificationView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationViewModelFactory implements Factory<NotificationViewModel> {

    public static NotificationViewModel provideViewModel(final NotificationModule module,
                                                         final NotificationView notificationView,
                                                         final NotificationActivity  notificationActivity,
                                                         final app.factory.NotificationViewModelFactory notificationViewModelFactory){
        return Preconditions.checkNotNull(module.provideNotificationViewModel(notificationView, notificationActivity, notificationViewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

}
