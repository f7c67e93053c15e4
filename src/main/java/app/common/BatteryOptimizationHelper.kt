/*
 * Builds the system intent that asks the user to exempt this app from battery optimization, naming
 * the app through a package: URI.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object BatteryOptimizationHelper {

    fun buildIgnoreBatteryIntent(context: Context): Intent {

        val data = Uri.parse("package:${context.packageName}")

        return Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, data)
    }
}
