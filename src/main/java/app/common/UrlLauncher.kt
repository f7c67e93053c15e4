/*
 * Opens a URL string by starting a view intent for it, leaving the choice of app to the system.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlLauncher {
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
