/*
 * Sets the pinStorage and settings fields of a SetPinActivity from two providers, the same way as
 * for the other PIN activities. injectMembers reads each provider once per call, PinStorage before
 * SecuritySettings, and the static setters only assign the given values to the fields.
 */
package app.auth;

import com.melrinia.mobile.vestochka.view.pin.SetPinActivity;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import pin.PinStorage;

public final class SetPinActivityMembersInjector implements MembersInjector<SetPinActivity> {
  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<SecuritySettings> settingsProvider;

  public SetPinActivityMembersInjector(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider) {
    this.pinStorageProvider = pinStorageProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SetPinActivity> create(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider) {
    return new SetPinActivityMembersInjector(pinStorageProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SetPinActivity instance) {
    injectPinStorage(instance, pinStorageProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
  }

  /**
   * Static, so code that already holds a PinStorage can set the field without a provider.
   */
  public static void injectPinStorage(SetPinActivity instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }

  public static void injectSecuritySettings(SetPinActivity instance, SecuritySettings settings) {
    instance.settings = settings;
  }
}
