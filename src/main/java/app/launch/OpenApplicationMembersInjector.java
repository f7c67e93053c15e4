/*
 * Fills the five dependency fields of an OpenApplicationActivity from Dagger providers. The
 * constructor or create keeps one Provider per field. injectMembers asks each Provider for a value
 * and hands it to the matching static inject method, which writes it straight into the activity's
 * field. Nothing is resolved until injectMembers runs, so the activity must not read these fields
 * before that call. The static methods let a caller set a single field with a value it already
 * holds, without going through a provider.
 */
package app.launch;

import com.melrinia.mobile.vestochka.view.OpenApplicationActivity;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import notifications.NotificationsRepository;
import notifications.SenderRepository;
import pin.PinStorage;
import storage.IdStore;

public final class OpenApplicationMembersInjector implements MembersInjector<OpenApplicationActivity> {
  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<SecuritySettings> settingsProvider;

  private final Provider<SenderRepository> senderRepositoryProvider;

  private final Provider<NotificationsRepository> notificationRepositoryProvider;

  private final Provider<IdStore> clientIdStorageProvider;

  public OpenApplicationMembersInjector(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider, Provider<SenderRepository> senderRepositoryProvider, Provider<NotificationsRepository> notificationRepositoryProvider, Provider<IdStore> clientIdStorageProvider) {
    this.pinStorageProvider = pinStorageProvider;
    this.settingsProvider = settingsProvider;
    this.senderRepositoryProvider = senderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
  }

  public static MembersInjector<OpenApplicationActivity> create(Provider<PinStorage> pinStorageProvider, Provider<SecuritySettings> settingsProvider, Provider<SenderRepository> senderRepositoryProvider, Provider<NotificationsRepository> notificationRepositoryProvider, Provider<IdStore> clientIdStorageProvider) {
    return new OpenApplicationMembersInjector(pinStorageProvider, settingsProvider, senderRepositoryProvider, notificationRepositoryProvider, clientIdStorageProvider);
  }

  @Override
  public void injectMembers(OpenApplicationActivity instance) {
    // Providers are resolved one at a time in this order; if a get() throws, the fields assigned
    // before it keep their new values and the later ones are left untouched.
    injectPinStorage(instance, pinStorageProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
    injectSenderRepository(instance, senderRepositoryProvider.get());
    injectNotificationsRepository(instance, notificationRepositoryProvider.get());
    injectIdStore(instance, clientIdStorageProvider.get());
  }

  /**
   * Each setter assigns the activity's field directly, so that field cannot be private; a null
   * argument is stored as given and replaces any previous value.
   */
  public static void injectPinStorage(OpenApplicationActivity instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }

  public static void injectSecuritySettings(OpenApplicationActivity instance, SecuritySettings settings) {
    instance.settings = settings;
  }

  public static void injectSenderRepository(OpenApplicationActivity instance, SenderRepository senderRepository) {
    instance.senderRepository = senderRepository;
  }

  public static void injectNotificationsRepository(OpenApplicationActivity instance, NotificationsRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectIdStore(OpenApplicationActivity instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }
}
