/*
 * Fills the pinStorage field of a ConfirmByPinActivity with a PinStorage taken from the provider.
 * The injector instance calls the static injectPinStorage, which can also be used on its own with
 * a ready value.
 */
package app.auth;

import com.melrinia.mobile.vestochka.view.pin.ConfirmByPinActivity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pin.PinStorage;

public final class ConfirmByPinActivityMembersInjector implements MembersInjector<ConfirmByPinActivity> {
  private final Provider<PinStorage> pinStorageProvider;

  public ConfirmByPinActivityMembersInjector(Provider<PinStorage> pinStorageProvider) {
    this.pinStorageProvider = pinStorageProvider;
  }

  public static MembersInjector<ConfirmByPinActivity> create(Provider<PinStorage> pinStorageProvider) {
    return new ConfirmByPinActivityMembersInjector(pinStorageProvider);
  }

  @Override
  public void injectMembers(ConfirmByPinActivity instance) {
    // Asks the provider again on every call, so whether two activities share one PinStorage
    // depends on that provider.
    injectPinStorage(instance, pinStorageProvider.get());
  }

  public static void injectPinStorage(ConfirmByPinActivity instance, PinStorage pinStorage) {
    instance.pinStorage = pinStorage;
  }
}
