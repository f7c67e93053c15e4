/*
 * Creates a FingerprintManagerCompat from a Context through CoreModule.provideFingerprintManager
 * and stores nothing. Its result is the argument that
 * FingerprintAuthenticatorFactory.provideInstance takes, so building an authenticator by hand
 * means calling this first.
 */
package app.di3;

import android.content.Context;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so callers must use provideInstance with their own module
 * and Context.
 */
public final class FingerprintManagerFactory implements Factory<FingerprintManagerCompat> {
  @Override
  public FingerprintManagerCompat get() {
    // Only the static provision method is used.
    throw new AssertionError();
  }

  public static FingerprintManagerCompat provideInstance(CoreModule module, Context context) {
    return Preconditions.checkNotNull(module.provideFingerprintManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
