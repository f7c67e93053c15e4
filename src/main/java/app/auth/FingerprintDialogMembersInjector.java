/*
 * Sets the fingerprintProcessor and settings fields of a FingerprintDialogFragment, which lives in
 * this package, from two providers. injectMembers takes one FingerprintAuthenticator and one
 * SecuritySettings, in that order, and passes them to the static setters, which only assign.
 */
package app.auth;

import app.security.SecuritySettings;
import dagger.MembersInjector;
import fingerprint.FingerprintAuthenticator;
import javax.inject.Provider;

public final class FingerprintDialogMembersInjector implements MembersInjector<FingerprintDialogFragment> {
  /**
   * Supplies the FingerprintAuthenticator, which goes into the fragment field named
   * fingerprintProcessor.
   */
  private final Provider<FingerprintAuthenticator> fingerprintProcessorProvider;

  private final Provider<SecuritySettings> settingsProvider;

  public FingerprintDialogMembersInjector(Provider<FingerprintAuthenticator> fingerprintProcessorProvider, Provider<SecuritySettings> settingsProvider) {
    this.fingerprintProcessorProvider = fingerprintProcessorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FingerprintDialogFragment> create(Provider<FingerprintAuthenticator> fingerprintProcessorProvider, Provider<SecuritySettings> settingsProvider) {
    return new FingerprintDialogMembersInjector(fingerprintProcessorProvider, settingsProvider);
  }

  @Override
  public void injectMembers(FingerprintDialogFragment instance) {
    injectFingerprintAuthenticator(instance, fingerprintProcessorProvider.get());
    injectSecuritySettings(instance, settingsProvider.get());
  }

  /**
   * Assigns whatever it is given, so a provider that yields null leaves the fragment with a null
   * fingerprintProcessor.
   */
  public static void injectFingerprintAuthenticator(FingerprintDialogFragment instance, FingerprintAuthenticator fingerprintProcessor) {
    instance.fingerprintProcessor = fingerprintProcessor;
  }

  public static void injectSecuritySettings(FingerprintDialogFragment instance, SecuritySettings settings) {
    instance.settings = settings;
  }
}
