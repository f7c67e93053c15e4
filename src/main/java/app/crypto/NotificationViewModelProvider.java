package app.crypto;

import app.keypair.KeyPairStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Not cached: each get() yields a new Signer, even when the same provider is passed.
 */
public final class NotificationViewModelProvider implements Factory<Signer> {
  private final Provider<KeyPairStorage> viewModelSource;

  public NotificationViewModelProvider(Provider<KeyPairStorage> viewModelSource) {
    this.viewModelSource = viewModelSource;
  }

  @Override
  public Signer get() {
    return provideNotificationViewModel(viewModelSource);
  }

  public static NotificationViewModelProvider create(
      Provider<KeyPairStorage> viewModelSource) {
    return new NotificationViewModelProvider(viewModelSource);
  }

  public static Signer provideNotificationViewModel(
      Provider<KeyPairStorage> viewModelSource) {
    // Pulls KeyPairStorage from the provider at this moment, so a provider that changes what it
    // returns gives a differently backed Signer.
    return new Signer(viewModelSource.get());
  }
}
