/*
 * Builds a Signer over a KeyPairStorage for dependency injection. Both get and create lead to the
 * static provideSigner, which reads the provider once for each Signer it builds.
 */
package app.crypto;

import app.keypair.KeyPairStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Not cached: each get() yields a new Signer, even when the same provider is passed.
 */
public final class SignerFactory implements Factory<Signer> {
  /**
   * Source of the KeyPairStorage that each new Signer wraps.
   */
  private final Provider<KeyPairStorage> viewModelSource;

  public SignerFactory(Provider<KeyPairStorage> viewModelSource) {
    this.viewModelSource = viewModelSource;
  }

  @Override
  public Signer get() {
    return provideSigner(viewModelSource);
  }

  /**
   * Only wraps the provider, and nothing is read from it until get runs.
   */
  public static SignerFactory create(
      Provider<KeyPairStorage> viewModelSource) {
    return new SignerFactory(viewModelSource);
  }

  public static Signer provideSigner(
      Provider<KeyPairStorage> viewModelSource) {
    // Pulls KeyPairStorage from the provider at this moment, so a provider that changes what it
    // returns gives a differently backed Signer.
    return new Signer(viewModelSource.get());
  }
}
