/*
 * Adds a fragment to a container through inTransaction and puts that step on the back stack under
 * the fragment's tag.
 */
package app.nav

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

fun AppCompatActivity.addFragment(
    @IdRes frameId: Int,
    fragment: Fragment,
    tag: String? = null
) {
    supportFragmentManager.inTransaction {
        add(frameId, fragment, tag)
            .addToBackStack(tag)
    }
}
