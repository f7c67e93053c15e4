/*
 * Fills a BindDeviceActivity's viewModel field with a BindDeviceViewModel. injectMembers reads one
 * view model from the provider per call and hands it to the static injectViewModel, which assigns
 * it, so a second injection replaces the first value; create wraps the provider in a new injector.
 */
package auth.otp;

import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindDeviceActivityMembersInjector implements MembersInjector<BindDeviceActivity> {
  private final Provider<BindDeviceViewModel> viewModelProvider;

  public BindDeviceActivityMembersInjector(Provider<BindDeviceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BindDeviceActivity> create(Provider<BindDeviceViewModel> viewModelProvider) {
    return new BindDeviceActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BindDeviceActivity instance, BindDeviceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
