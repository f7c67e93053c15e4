/*
 * Wraps a layout id in a ViewBindingProperty for delegating an activity's binding.
 */
package app.binding

import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes

fun <B : ViewDataBinding> viewBinding(
    @LayoutRes layoutId: Int
): ViewBindingProperty<B> {
    return ViewBindingProperty(layoutId)
}
