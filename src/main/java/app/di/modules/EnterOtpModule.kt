/*
 * Supplies the OTP screen's dependencies from its fragment: the phone number from arguments, the
 * fragment as the view, and a view model with that view attached.
 */
package app.di.modules

import android.arch.lifecycle.ViewModelProviders
import app.factory.EnterOtpViewModelFactory
import auth.otp.EnterOtpFragment
import auth.otp.EnterOtpView
import com.melrinia.mobile.vestochka.viewmodel.EnterOtpViewModel
import dagger.Module
import dagger.Provides

@Module
class EnterOtpModule {
    @Provides
    fun providePhoneNumber(fragment: EnterOtpFragment): String {
        // Throws if the fragment has no arguments or no phone number under this key.
        return fragment.getArguments()!!.getString("KEY_PHONE_NUMBER")!!
    }

    @Provides
    fun provideView(fragment: EnterOtpFragment): EnterOtpView {
        return fragment
    }

    @Provides
    fun provideViewModel(view: EnterOtpView, fragment: EnterOtpFragment, factory: EnterOtpViewModelFactory): EnterOtpViewModel =
        ViewModelProviders.of(fragment, factory)
            .get(EnterOtpViewModel::class.java)
            .also { it.attachView(view) }
}
