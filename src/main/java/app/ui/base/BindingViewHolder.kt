/*
 * RecyclerView holder base that binds itemView to a typed binding during construction.
 */
package app.ui.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BindingViewHolder<B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected lateinit var binding: B

    init {
        initBinding()
    }

    private fun initBinding() {
        // bind returns null when itemView is not a data-binding layout root, and error then throws
        // IllegalStateException.
        val dataBinding = DataBindingUtil.bind<B>(itemView)
                ?: error("Ошибка инициализации разметки")
        binding = dataBinding
    }
}
