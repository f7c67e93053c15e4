/*
 * Sets the generateKeysUseCase field of a GenerateKeyService, which holds a KeyPairManager.
 * injectMembers takes one KeyPairManager from the provider per call and hands it to the static
 * injectKeyPairManager, which just assigns it; create wraps the provider in a new injector.
 */
package app.push2;

import com.melrinia.mobile.vestochka.firebase.GenerateKeyService;

import app.keypair.KeyPairManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GenerateKeyServiceMembersInjector implements MembersInjector<GenerateKeyService> {
  private final Provider<KeyPairManager> generateKeysUseCaseProvider;

  public GenerateKeyServiceMembersInjector(Provider<KeyPairManager> generateKeysUseCaseProvider) {
    this.generateKeysUseCaseProvider = generateKeysUseCaseProvider;
  }

  public static MembersInjector<GenerateKeyService> create(Provider<KeyPairManager> generateKeysUseCaseProvider) {
    return new GenerateKeyServiceMembersInjector(generateKeysUseCaseProvider);
  }

  @Override
  public void injectMembers(GenerateKeyService instance) {
    injectKeyPairManager(instance, generateKeysUseCaseProvider.get());
  }

  /**
   * Callable alone to set the field from a KeyPairManager already in hand, with no provider
   * involved.
   */
  public static void injectKeyPairManager(GenerateKeyService instance, KeyPairManager generateKeysUseCase) {
    instance.generateKeysUseCase = generateKeysUseCase;
  }
}
