/*
 * Base activity for Dagger-injected screens that exposes a typed binding through a delegated
 * property and wraps the base context with LocaleManager.
 */
package app.ui.base

import android.content.Context
import android.databinding.ViewDataBinding
import app.binding.viewBinding
import dagger.android.support.DaggerAppCompatActivity
import locale.LocaleManager

abstract class BaseBindingActivity<B: ViewDataBinding> : DaggerAppCompatActivity(),
    HasContext {
    abstract val layoutId: Int

    private val bindingProperty = viewBinding<B>(layoutId)

    protected val binding by bindingProperty

    /**
     * Satisfies HasContext with the activity itself.
     */
    override fun requireContext(): Context = this

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }
}
