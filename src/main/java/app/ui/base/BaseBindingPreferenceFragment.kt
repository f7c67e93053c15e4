/*
 * Preference screen base that injects itself with Dagger on attach, then serves as the injector
 * source for its own child fragments, with an onFragmentViewDestroyed hook after onDestroyView.
 */
package app.ui.base

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.preference.PreferenceFragmentCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseBindingPreferenceFragment : PreferenceFragmentCompat(), HasSupportFragmentInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context?) {
        // Injection happens before super.onAttach so that injected fields, including
        // childFragmentInjector, are set before the platform attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentViewDestroyed()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    open fun onFragmentViewDestroyed() {}
}
