package app.notification4;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.MembersInjector;

public final class RegistrationActivityInjector
    implements MembersInjector<NotificationProviderDialog> {
  public static void injectViewModel(NotificationProviderDialog instance,
      NotificationProviderViewModel viewModel) {
    // Plain field write: the field must be visible from this package, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
