/*
 * Uses the build flavor as the package name in debug builds with a flavor, and a fixed name
 * otherwise.
 */
package app.timeout

import app.generated.BuildConfig

object AppPackage {
    fun getAppPackage(): String {
        val flavor = BuildConfig.FLAVOR
        return if (BuildConfig.DEBUG && !flavor.isNullOrEmpty()) {
            flavor
        } else {
            "com.melrinia.mobile.vestochka"
        }
    }
}
