/*
 * Dialog fragment base that builds an AlertDialog around a view inflated from layoutId with
 * DataBinding, stores the binding for subclasses, and calls onViewDestroyed after onDestroyView.
 */
package app.ui.base

import android.app.AlertDialog
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBindingDialogFragment<B : ViewDataBinding> : DialogFragment() {
    protected lateinit var binding: B

    abstract val layoutId: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated with no parent because the AlertDialog hosts it; binding is
        // assigned here, during dialog creation.
        return AlertDialog.Builder(context)
                .setView(inflateBinding(LayoutInflater.from(context), null))
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate<B>(inflater, layoutId, parent, false)
        return binding.root
    }

    open fun onViewDestroyed() {}
}
