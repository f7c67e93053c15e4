/*
 * Maps a device brand name to the package and activity of that brand's own auto-start management
 * screen, so a caller can build an explicit launch intent from the entry it gets back. The
 * component names are fixed for each entry, and lookup is by the brand string only.
 */
package app.common

import java.util.Locale

enum class AutoStartBrand(
    val brand: String,
    val packageName: String,
    val activityName: String
) {
    Xiaomi(
        brand = "xiaomi",
        packageName = "com.miui.securitycenter",
        activityName = "com.miui.permcenter.autostart.AutoStartManagementActivity"
    ),
    Oppo(
        brand = "oppo",
        packageName = "com.coloros.safecenter",
        activityName = "com.coloros.safecenter.permission.startup.StartupAppListActivity"
    ),
    Vivo(
        brand = "vivo",
        packageName = "com.vivo.permissionmanager",
        activityName = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
    ),
    Letv(
        brand = "letv",
        packageName = "com.letv.android.letvsafe",
        activityName = "com.letv.android.letvsafe.AutobootManageActivity"
    ),
    Honor(
        brand = "honor",
        packageName = "com.huawei.systemmanager",
        activityName = "com.huawei.systemmanager.optimize.process.ProtectActivity"
    );

    companion object {
        /**
         * Both sides are lowercased before comparing, so "HONOR" finds Honor; a brand with no
         * entry gives null.
         */
        fun findByBrand(brand: String): AutoStartBrand? {
            return values().firstOrNull {
                it.brand.lowercase(Locale.getDefault()) == brand.lowercase(Locale.getDefault())
            }
        }
    }
}
