/*
 * Bottom-sheet fragment base: onCreateView inflates layoutId through DataBinding and returns the
 * root for the bottom sheet dialog to host, and onViewDestroyed runs after onDestroyView.
 */
package app.ui.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {
    protected lateinit var binding: B

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate<B>(inflater, layoutId, parent, false)
        return binding.root
    }

    /**
     * Empty by default; it is called once super.onDestroyView has finished.
     */
    open fun onViewDestroyed() {}
}
