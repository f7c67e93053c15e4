/*
 * Lets shared code obtain a Context from whichever screen implements this.
 */
package app.ui.base

import android.content.Context

interface HasContext {
    fun requireContext(): Context
}
