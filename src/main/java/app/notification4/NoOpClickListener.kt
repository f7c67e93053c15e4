/*
 * A dialog button listener that does nothing, used for cancel buttons.
 */
package app.notification4

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
