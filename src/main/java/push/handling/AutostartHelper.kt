/*
 * Steers the user to a vendor autostart screen and to the battery-optimization exemption, each
 * guarded by a stored preference flag, and shows a warning dialog. showAutostartPrompt matches the
 * lowercased manufacturer against AutoStartBrand and asks through a dialog. Only acceptance
 * records its flag and calls openAutostartScreen, which launches the vendor activity by explicit
 * component. requestDozeExemption sets its flag before trying the launch, so it runs at most once
 * even when the launch fails.
 */
package push.handling

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.os.Build
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import app.common.AutoStartBrand
import app.common.BatteryOptimizationHelper
import app.common.PrefsHelper
import app.nav.showToast
import app.notification.ui.WarningDialog
import com.melrinia.mobile.vestochka.R

class AutostartHelper {
    /**
     * An unknown brand does nothing, while a component that does not resolve or any thrown error
     * shows the same error toast.
     */
    private fun openAutostartScreen(brand: String, context: Context) {
        try {
            val autoStartBrand = AutoStartBrand.findByBrand(brand)

            if (autoStartBrand != null) {
                val intent = Intent().apply {
                    component = ComponentName(autoStartBrand.packageName, autoStartBrand.activityName)
                }
                // Querying first avoids calling startActivity for a component that is not
                // installed on this device.
                val resolves = context.packageManager.queryIntentActivities(intent, MATCH_DEFAULT_ONLY).size
                if (resolves > 0) {
                    context.startActivity(intent)
                } else {
                    context.showToast(R.string.error_autostart_open_settings)
                }
            }
        } catch (thr: Throwable) {
            context.showToast(R.string.error_autostart_open_settings)
        }
    }

    fun showAutostartPrompt(context: Context) {
        // The manufacturer name is lowercased for the findByBrand lookup, and a null name becomes
        // an empty string.
        val currentBrand = Build.MANUFACTURER?.lowercase() ?: ""

        // The flag is set only by the positive button, so declining leaves it false and the prompt
        // appears again on the next call.
        if (AutoStartBrand.findByBrand(currentBrand) != null && !PrefsHelper.getBoolean(context, "KEY_AUTOSTART_SETTINGS", false)) {
            AlertDialog.Builder(context)
                .setTitle(R.string.dialog_autostart_title)
                .setMessage(R.string.dialog_autostart_content)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_autostart_positive) { _, _ ->
                    PrefsHelper.putBoolean(context, "KEY_AUTOSTART_SETTINGS", true)
                    // The flag is already saved here, so a failed open will not prompt again.
                    openAutostartScreen(currentBrand, context)
                }
                .setNegativeButton(R.string.dialog_autostart_negative, null)
                .create()
                .show()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun requestDozeExemption(context: Context) {
        // Doze exists from API 23. The flag is stored before the attempt, so an intent that does
        // not resolve is never retried.
        if (Build.VERSION.SDK_INT >= 23 && !PrefsHelper.getBoolean(context, "KEY_AUTOSTART_DOZE", false)) {
            PrefsHelper.putBoolean(context, "KEY_AUTOSTART_DOZE", true)

            val intent = BatteryOptimizationHelper.buildIgnoreBatteryIntent(context)

            try {
                // Failures while querying or starting are swallowed without feedback.
                if (context.packageManager.queryIntentActivities(intent, MATCH_DEFAULT_ONLY).size > 0) {
                    context.startActivity(intent)
                }
            } catch (ignored: Throwable) {
            }

        }
    }

    /**
     * The app name is passed as a format argument into the warning content string.
     */
    fun showWarningDialog(supportFragmentManager: FragmentManager, context: Context) {
        val warningDialog = WarningDialog.newInstance(
            context.getString(R.string.dialog_warning_title),
            context.getString(R.string.dialog_warning_content, context.getString(R.string.app_name))
        )
        warningDialog.show(supportFragmentManager, warningDialog.tag)
    }

}
