/*
 * Inflates an activity's data-binding layout through setContentView on the first read and caches
 * the binding.
 */
package app.binding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import kotlin.reflect.KProperty

class ViewBindingProperty<B : ViewDataBinding>(
    @get:LayoutRes private val layoutId: Int
) {

    private var binding: B? = null

    operator fun getValue(ref: FragmentActivity, prop: KProperty<*>): B {
        // The one cached binding serves every later read, so each instance belongs to a single
        // activity.
        return binding ?: DataBindingUtil.setContentView<B>(ref, layoutId)
            .also { binding = it }
    }
}
