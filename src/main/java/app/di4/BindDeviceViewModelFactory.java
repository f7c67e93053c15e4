/*
 * Supplies a BindDeviceViewModel by passing its arguments to
 * BindDeviceModule.provideBindDeviceViewModel and rejecting a null result. The class is abstract
 * and declares no get(), so only its static method is used.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;
import com.melrinia.mobile.vestochka.viewmodel.BindDeviceViewModel;

import auth.otp.BindSessionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindDeviceViewModelFactory implements Factory<BindDeviceViewModel> {

    /**
     * The last parameter is written fully qualified because its simple name matches this class.
     */
    public static BindDeviceViewModel provideViewModel(final BindDeviceModule module,
                                                       final BindSessionView bindSessionView,
                                                       final BindDeviceActivity activity,
                                                       final app.factory.BindDeviceViewModelFactory bindDeviceViewModelFactory){
        return Preconditions.checkNotNull(module.provideBindDeviceViewModel(
                bindSessionView, activity, bindDeviceViewModelFactory
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
