/*
 * Maps a BindDeviceActivity to its BindSessionView through BindDeviceModule.provideBindDeviceView.
 * The class keeps no state, so the module and the activity both come from the caller on each call.
 */
package app.di4;

import com.melrinia.mobile.vestochka.view.bind.BindDeviceActivity;

import auth.otp.BindSessionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and declares no get(), so callers use the static provideView.
 */
public abstract class BindDeviceViewFactory implements Factory<BindSessionView> {

    public static BindSessionView provideView(final BindDeviceModule module, final BindDeviceActivity activity){

        // A null BindSessionView from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideBindDeviceView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }


}
