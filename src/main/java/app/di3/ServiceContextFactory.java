package app.di3;

import android.content.Context;

import biometric.FingerprintHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so callers must use provideInstance with their own module
 * and Context.
 */
public final class ServiceContextFactory implements Factory<FingerprintHelper> {
  @Override
  public FingerprintHelper get() {
    // Only the static provision method is used.
    throw new AssertionError();
  }

  public static FingerprintHelper provideInstance(CoreModule module, Context context) {
    return Preconditions.checkNotNull(module.provideFingerprintManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
