/*
 * A static step that builds the OTP screen's view model. It passes an already provided
 * EnterOtpView, its fragment and an app view-model factory to EnterOtpModule.
 */
package app.di.modules;

import auth.otp.EnterOtpFragment;
import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel;

import auth.otp.EnterOtpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so the view model is built only through provideViewModel.
 */
public abstract class EnterOtpViewModelProvider implements Factory<EnterOtpViewModel> {

    /**
     * Nothing is cached here, so whether calls share one view model depends on the module and the
     * factory.
     */
    public static EnterOtpViewModel provideViewModel(final EnterOtpModule module,
                                      final EnterOtpView view,
                                      final EnterOtpFragment fragment,
                                      final app.factory.EnterOtpViewModelFactory viewModelFactory) {
        // The view, the fragment and the factory go to the module in that order. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideViewModel(view, fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
