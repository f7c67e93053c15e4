/*
 * Gives a NotificationActivity its NotificationViewModel by calling the held provider once per
 * injectMembers call and assigning the result to the activity's viewModel field. Calling
 * injectMembers again on the same activity asks the provider again and replaces the field.
 */
package app.notification.activity;

import com.melrinia.mobile.vestochka.view.notification.activity.NotificationActivity;
import com.melrinia.mobile.vestochka.viewmodel.NotificationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationMembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationViewModel> viewModelProvider;

  public NotificationMembersInjector(Provider<NotificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<NotificationViewModel> viewModelProvider) {
    return new NotificationMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NotificationActivity instance, NotificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
