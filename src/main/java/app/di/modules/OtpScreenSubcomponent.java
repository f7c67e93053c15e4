package app.di.modules;

import auth.otp.EnterOtpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects EnterOtpFragment with the bindings from EnterOtpModule.
 */
@Subcomponent(
        modules = {EnterOtpModule.class}
)
public interface OtpScreenSubcomponent extends AndroidInjector<EnterOtpFragment> {

    // Dagger generates this builder, and it seeds the instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterOtpFragment> {

    }
}
