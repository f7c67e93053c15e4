/*
 * Dagger-injected fragment base that inflates layoutId through DataBinding in onCreateView, keeps
 * the result in binding, and calls the onViewDestroyed hook after the platform's own onDestroyView
 * work.
 */
package app.ui.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment

/**
 * Базовый fragment, который позволяет
 * инициализировать binding для layout fragment-а
 */
abstract class BaseBindingDaggerFragment<B : ViewDataBinding> : DaggerFragment() {

    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; binding is unset until this runs.
        binding = DataBindingUtil.inflate<B>(inflater, layoutId, parent, false)
        return binding.root
    }

    open fun onViewDestroyed() {}

    abstract val layoutId: Int
}
