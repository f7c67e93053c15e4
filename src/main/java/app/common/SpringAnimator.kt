package app.common

import android.view.View

object SpringAnimator {

    /**
     * Эффект пружинки
     */
    fun springBounce(view: View) {
        k.d_2(view, k.b_2.m, 0f).run {
            k().let {
                it.f(1500f)
                it.d(0.15f)
            }
            g(25f)
            h()
        }
    }
}
