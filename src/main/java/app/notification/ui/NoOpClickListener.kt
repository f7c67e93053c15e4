/*
 * Button listener that does nothing, so the click only dismisses the dialog.
 */
package app.notification.ui

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {}
}
