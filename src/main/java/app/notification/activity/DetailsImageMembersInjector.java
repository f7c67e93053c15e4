/*
 * Supplies a DetailsImageActivity with its DetailsImageViewModel. The provider is kept from
 * construction and queried only inside injectMembers, and its result is written straight into the
 * activity's viewModel field. The static injectViewModel sets that field from a value the caller
 * already has.
 */
package app.notification.activity;

import com.melrinia.mobile.vestochka.view.notification.activity.DetailsImageActivity;
import com.melrinia.mobile.vestochka.viewmodel.DetailsImageViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsImageMembersInjector implements MembersInjector<DetailsImageActivity> {
  private final Provider<DetailsImageViewModel> viewModelProvider;

  public DetailsImageMembersInjector(Provider<DetailsImageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DetailsImageActivity> create(Provider<DetailsImageViewModel> viewModelProvider) {
    return new DetailsImageMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DetailsImageActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DetailsImageActivity instance, DetailsImageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
