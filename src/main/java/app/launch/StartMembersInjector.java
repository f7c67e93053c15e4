/*
 * Fills a StartActivity's PIN storage, security settings and id store from three Dagger providers,
 * which are held from construction and resolved only when injectMembers runs. Each value goes
 * through a static inject method that assigns the activity's field directly, so those fields
 * cannot be private.
 */
package app.launch;

import com.melrinia.mobile.vestochka.view.StartActivity;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import pin.PinStorage;
import storage.IdStore;

public final class StartMembersInjector implements MembersInjector<StartActivity> {
  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<SecuritySettings> settingsProvider;

  private final Provider<IdStore> clientIdStorageProvider;

  public StartMembersInjector(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider, Provider<IdStore> clientIdStorageProvider) {
    this.pinStorageProvider = pinStorageProvider;
    this.settingsProvider = settingsProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
  }

  /**
   * Builds the same object as the public constructor, typed only as the MembersInjector interface.
   */
  public static MembersInjector<StartActivity> create(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider, Provider<IdStore> clientIdStorageProvider) {
    return new StartMembersInjector(pinStorageProvider, settingsProvider, clientIdStorageProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Resolution order is PIN storage, settings, id store; a failing get() leaves the fields after
    // it unset while the earlier ones stay assigned.
    injectPinStorage(instance, pinStorageProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
    injectIdStore(instance, clientIdStorageProvider.get());
  }

  public static void injectPinStorage(StartActivity instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }

  public static void injectSecuritySettings(StartActivity instance, SecuritySettings settings) {
    instance.settings = settings;
  }

  public static void injectIdStore(StartActivity instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }
}
