/*
 * Sets the viewModel and settings fields of a ConfirmNotificationActivity from two providers. On
 * each call injectMembers takes one ConfirmNotificationViewModel and then one SecuritySettings and
 * passes them to static setters. The setters only assign the fields, so they can also be used with
 * values built elsewhere.
 */
package app.confirm;

import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity;
import com.melrinia.mobile.vestochka.viewmodel.ConfirmNotificationViewModel;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmNotificationActivityMembersInjector implements MembersInjector<ConfirmNotificationActivity> {
  private final Provider<ConfirmNotificationViewModel> viewModelProvider;

  private final Provider<SecuritySettings> settingsProvider;

  public ConfirmNotificationActivityMembersInjector(Provider<ConfirmNotificationViewModel> viewModelProvider, Provider<SecuritySettings> settingsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ConfirmNotificationActivity> create(Provider<ConfirmNotificationViewModel> viewModelProvider, Provider<SecuritySettings> settingsProvider) {
    return new ConfirmNotificationActivityMembersInjector(viewModelProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ConfirmNotificationActivity instance) {
    // Gets a fresh value on each call, so the view model's lifetime is set by its provider and not
    // by this injector.
    injectViewModel(instance, viewModelProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
  }

  public static void injectViewModel(ConfirmNotificationActivity instance, ConfirmNotificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSecuritySettings(ConfirmNotificationActivity instance, SecuritySettings settings) {
    instance.settings = settings;
  }
}
