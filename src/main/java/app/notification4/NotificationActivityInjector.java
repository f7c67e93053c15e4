package app.notification4;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.MembersInjector;

public final class NotificationActivityInjector
    implements MembersInjector<NotificationProviderBottomSheet> {
  public static void injectViewModel(NotificationProviderBottomSheet instance,
      NotificationProviderViewModel viewModel) {
    // Plain field write: the field must be visible from this package, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
