/*
 * Hands an EnterOtpFragment unchanged to EnterOtpModule.provideView and returns its view after a
 * null check.
 */
package app.di.modules;

import auth.otp.EnterOtpFragment;

import auth.otp.EnterOtpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the EnterOtpView is obtained through the static provideView.
 */
public abstract class EnterOtpViewFactory implements Factory<EnterOtpView> {

    /**
     * Nothing is cached, so each call asks the module again.
     */
    public static EnterOtpView provideView(final EnterOtpModule module, final EnterOtpFragment fragment) {
        // A null view from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
