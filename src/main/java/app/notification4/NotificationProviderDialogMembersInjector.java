/*
 * Fills the viewModel field of a NotificationProviderDialog: injectMembers asks the stored
 * provider for one view model per call and hands it to the static injectViewModel, which does the
 * write; create only wraps the provider in a new injector.
 */
package app.notification4;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationProviderDialogMembersInjector
    implements MembersInjector<NotificationProviderDialog> {
  /**
   * Read anew on every injectMembers call; whether dialogs share one view model depends on what
   * this provider returns, not on this class.
   */
  private final Provider<NotificationProviderViewModel> viewModelProvider;

  public NotificationProviderDialogMembersInjector(Provider<NotificationProviderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationProviderDialog> create(
      Provider<NotificationProviderViewModel> viewModelProvider) {
    return new NotificationProviderDialogMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationProviderDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NotificationProviderDialog instance,
      NotificationProviderViewModel viewModel) {
    // Plain field write: the field must be visible from this package, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
