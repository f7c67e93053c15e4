/*
 * Gives a view a shared-element transition name built from its identity hash the first time, and
 * returns the stored name after that.
 */
package app.di

import android.support.v4.view.ViewCompat
import android.view.View

object ConfirmNotificationModule {

    /**
     * The shared-element name of the view, given one first if it has none.
     */
    fun transitionName(view: View): String =
        ViewCompat.getTransitionName(view)
            ?: "image_${System.identityHashCode(view)}".also { ViewCompat.setTransitionName(view, it) }
}
