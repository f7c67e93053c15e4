/*
 * Sets the pinStorage and settings fields of an EnterPinActivity from two providers. injectMembers
 * pulls one value from each provider and hands them to the static setters, PinStorage first and
 * then SecuritySettings. The setters only write the fields, so they can also be called with values
 * built elsewhere.
 */
package app.auth;

import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import pin.PinStorage;

public final class EnterPinActivityMembersInjector implements MembersInjector<EnterPinActivity> {
  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<SecuritySettings> settingsProvider;

  public EnterPinActivityMembersInjector(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider) {
    this.pinStorageProvider = pinStorageProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<EnterPinActivity> create(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider) {
    return new EnterPinActivityMembersInjector(pinStorageProvider, settingsProvider);
  }

  @Override
  public void injectMembers(EnterPinActivity instance) {
    // Each call gets new values from the providers, and running injectMembers twice overwrites
    // both fields.
    injectPinStorage(instance, pinStorageProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
  }

  public static void injectPinStorage(EnterPinActivity instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }

  public static void injectSecuritySettings(EnterPinActivity instance, SecuritySettings settings) {
    instance.settings = settings;
  }
}
