/*
 * Turns a FingerprintManagerCompat into a FingerprintAuthenticator through
 * CoreModule.provideFingerprintAuth. The class has no fields, so the module and the manager both
 * come from the caller, for example a manager obtained from
 * FingerprintManagerFactory.provideInstance.
 */
package app.di3;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fingerprint.FingerprintAuthenticator;

/**
 * get() always throws. Use provideInstance, which throws NullPointerException if the module
 * returns null.
 */
public final class FingerprintAuthenticatorFactory implements Factory<FingerprintAuthenticator> {
  @Override
  public FingerprintAuthenticator get() {
    // Only the static provision method is used.
    throw new AssertionError();
  }

  public static FingerprintAuthenticator provideInstance(CoreModule module, FingerprintManagerCompat fingerprintHelper) {
    return Preconditions.checkNotNull(module.provideFingerprintAuth(fingerprintHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
