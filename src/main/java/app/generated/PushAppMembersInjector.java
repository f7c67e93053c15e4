/*
 * Fills seven fields of a PushApp from providers. injectMembers resolves each provider once and
 * hands the value to a static inject method that assigns the matching field directly. The fields
 * are set in a fixed order: activity injector, service injector, IdStore, PinStorage,
 * SessionTracker, RegistrationRepository, then SigningHelper. An exception from one provider
 * leaves the later fields unset. The static inject methods can also be called one at a time to set
 * a single field without the providers.
 */
package app.generated;

import android.app.Activity;
import android.app.Service;
import com.melrinia.mobile.vestochka.PushApp;

import app.signing.SigningHelper;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import pin.PinStorage;
import pin.SessionTracker;
import registration.api.RegistrationRepository;
import storage.IdStore;

/**
 * Holds one provider per injected PushApp field; these are its only state, set once through the
 * constructor or create.
 */
public final class PushAppMembersInjector implements MembersInjector<PushApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidServiceInjectorProvider;

  /**
   * Named clientIdStorageProvider; its value goes to PushApp.clientIdStorage.
   */
  private final Provider<IdStore> clientIdStorageProvider;

  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<SessionTracker> sessionTrackerProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  /**
   * Named keyUtilsInitializerProvider, though it yields a SigningHelper; the value lands in
   * PushApp.keyUtilsInitializer.
   */
  private final Provider<SigningHelper> keyUtilsInitializerProvider;

  public PushAppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidServiceInjectorProvider, Provider<IdStore> clientIdStorageProvider, Provider<PinStorage> pinStorageProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<RegistrationRepository> registrationRepositoryProvider, Provider<SigningHelper> keyUtilsInitializerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingAndroidServiceInjectorProvider = dispatchingAndroidServiceInjectorProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
    this.pinStorageProvider = pinStorageProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.keyUtilsInitializerProvider = keyUtilsInitializerProvider;
  }

  /**
   * Returns the instance typed as MembersInjector<PushApp>. It takes the providers in the same
   * order as the constructor, which injectMembers also follows.
   */
  public static MembersInjector<PushApp> create(Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidServiceInjectorProvider, Provider<IdStore> clientIdStorageProvider, Provider<PinStorage> pinStorageProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<RegistrationRepository> registrationRepositoryProvider, Provider<SigningHelper> keyUtilsInitializerProvider) {
    return new PushAppMembersInjector(dispatchingAndroidInjectorProvider, dispatchingAndroidServiceInjectorProvider, clientIdStorageProvider, pinStorageProvider, sessionTrackerProvider, registrationRepositoryProvider, keyUtilsInitializerProvider);
  }

  /**
   * Each call resolves every provider again, so injecting twice replaces all seven fields with
   * whatever the providers return at that point.
   */
  @Override
  public void injectMembers(PushApp instance) {
    injectActivityInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectServiceInjector(instance, dispatchingAndroidServiceInjectorProvider.get());
    injectClientIdStorage(instance, clientIdStorageProvider.get());
    injectPinStorage(instance, pinStorageProvider.get());
    injectSessionTracker(instance, sessionTrackerProvider.get());
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    injectKeyUtilsInitializer(instance, keyUtilsInitializerProvider.get());
  }

  /**
   * The inject methods write fields on the instance directly with no null check, so a null from a
   * provider is stored as null.
   */
  public static void injectActivityInjector(PushApp instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectServiceInjector(PushApp instance, DispatchingAndroidInjector<Service> dispatchingAndroidServiceInjector) {
    instance.dispatchingAndroidServiceInjector = dispatchingAndroidServiceInjector;
  }

  public static void injectClientIdStorage(PushApp instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }

  public static void injectPinStorage(PushApp instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }

  public static void injectSessionTracker(PushApp instance, SessionTracker sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  public static void injectRegistrationRepository(PushApp instance, RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  public static void injectKeyUtilsInitializer(PushApp instance, SigningHelper keyUtilsInitializer) {
    instance.keyUtilsInitializer = keyUtilsInitializer;
  }
}
