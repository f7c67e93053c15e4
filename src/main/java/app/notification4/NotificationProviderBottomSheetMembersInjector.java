/*
 * Gives a NotificationProviderBottomSheet its NotificationProviderViewModel. The held provider is
 * queried on each injectMembers call, and the result is assigned through injectViewModel. create
 * and the public constructor produce the same injector, with create typed only as the
 * MembersInjector interface.
 */
package app.notification4;

import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationProviderBottomSheetMembersInjector
    implements MembersInjector<NotificationProviderBottomSheet> {
  private final Provider<NotificationProviderViewModel> viewModelProvider;

  public NotificationProviderBottomSheetMembersInjector(Provider<NotificationProviderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationProviderBottomSheet> create(
      Provider<NotificationProviderViewModel> viewModelProvider) {
    return new NotificationProviderBottomSheetMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationProviderBottomSheet instance) {
    // Each call makes a fresh get(), so injecting twice asks the provider twice.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NotificationProviderBottomSheet instance,
      NotificationProviderViewModel viewModel) {
    // Plain field write: the field must be visible from this package, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
