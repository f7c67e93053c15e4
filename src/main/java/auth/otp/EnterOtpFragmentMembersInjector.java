/*
 * Fills four fields of an EnterOtpFragment: phoneNumber, its EnterOtpViewModel, a KeyPairStorage
 * and the IdStore kept as clientIdStorage. injectMembers reads every provider once per call, in
 * that order, and passes each value to its static inject method, which only assigns the field.
 * Each static method can also set its one field alone.
 */
package auth.otp;

import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel;

import app.keypair.KeyPairStorage;
import dagger.MembersInjector;
import javax.inject.Provider;
import storage.IdStore;

public final class EnterOtpFragmentMembersInjector implements MembersInjector<EnterOtpFragment> {
  /**
   * A plain String provider: the fragment gets whatever String is bound here at injection time, so
   * a number that changes later does not reach a fragment already injected.
   */
  private final Provider<String> phoneNumberProvider;

  private final Provider<EnterOtpViewModel> viewModelProvider;

  private final Provider<KeyPairStorage> keyPairStorageProvider;

  /**
   * Also given to PushProcessingIntentService; both see the same store only if this provider hands
   * out one instance.
   */
  private final Provider<IdStore> clientIdStorageProvider;

  public EnterOtpFragmentMembersInjector(Provider<String> phoneNumberProvider, Provider<EnterOtpViewModel> viewModelProvider, Provider<KeyPairStorage> keyPairStorageProvider, Provider<IdStore> clientIdStorageProvider) {
    this.phoneNumberProvider = phoneNumberProvider;
    this.viewModelProvider = viewModelProvider;
    this.keyPairStorageProvider = keyPairStorageProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
  }

  public static MembersInjector<EnterOtpFragment> create(Provider<String> phoneNumberProvider, Provider<EnterOtpViewModel> viewModelProvider, Provider<KeyPairStorage> keyPairStorageProvider, Provider<IdStore> clientIdStorageProvider) {
    return new EnterOtpFragmentMembersInjector(phoneNumberProvider, viewModelProvider, keyPairStorageProvider, clientIdStorageProvider);
  }

  @Override
  public void injectMembers(EnterOtpFragment instance) {
    injectPhoneNumber(instance, phoneNumberProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectKeyPairStorage(instance, keyPairStorageProvider.get());
    injectClientIdStorage(instance, clientIdStorageProvider.get());
  }

  public static void injectPhoneNumber(EnterOtpFragment instance, String phoneNumber) {
    instance.phoneNumber = phoneNumber;
  }

  public static void injectViewModel(EnterOtpFragment instance, EnterOtpViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectKeyPairStorage(EnterOtpFragment instance, KeyPairStorage keyPairStorage) {
    instance.keyPairStorage = keyPairStorage;
  }

  public static void injectClientIdStorage(EnterOtpFragment instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }
}
