/*
 * Gives a view a short horizontal wobble by springing its translationX back to 0.
 */
package app.common

import android.support.animation.DynamicAnimation
import android.support.animation.SpringAnimation
import android.view.View

object SpringAnimator {

    /**
     * Эффект пружинки
     */
    fun springBounce(view: View) {
        SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0f).run {
            spring.let {
                it.stiffness = 1500f
                // A damping ratio far below 1 makes the view overshoot and swing several times
                // before it settles at 0.
                it.dampingRatio = 0.15f
            }
            setStartVelocity(25f)
            start()
        }
    }
}
