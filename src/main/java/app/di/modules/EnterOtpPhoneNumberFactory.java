/*
 * Dagger factory for the phone-number String of EnterOtpFragment. get() fetches the current
 * fragment from its provider and passes it to EnterOtpModule.providePhoneNumber through
 * provideChecked. The static helpers let generated code resolve from a provider or from a fragment
 * it already holds.
 */
package app.di.modules;

import auth.otp.EnterOtpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies String from EnterOtpModule.providePhoneNumber. Nothing is cached here; the component wraps it in DoubleCheck.
 */
public final class EnterOtpPhoneNumberFactory implements Factory<String> {
  /**
   * Kept for the factory's lifetime and asked again on every get.
   */
  private final EnterOtpModule module;

  private final Provider<EnterOtpFragment> fragmentProvider;

  public EnterOtpPhoneNumberFactory(EnterOtpModule module, Provider<EnterOtpFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  /**
   * Returns a new factory; the phone number itself comes from get or the static helpers.
   */
  public static EnterOtpPhoneNumberFactory providePhoneNumber(EnterOtpModule module, Provider<EnterOtpFragment> fragmentProvider) {
    return new EnterOtpPhoneNumberFactory(module, fragmentProvider);
  }

  public static String provideInstance(EnterOtpModule module, Provider<EnterOtpFragment> fragmentProvider) {
    // The fragment is fetched on every call.
    return provideChecked(module, fragmentProvider.get());
  }

  public static String provideChecked(EnterOtpModule module, EnterOtpFragment fragment) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(module.providePhoneNumber(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
