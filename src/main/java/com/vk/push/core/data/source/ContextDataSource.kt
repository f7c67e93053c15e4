/*
 * Wraps an Android Context, exposing the app's package name and whether battery optimizations are
 * ignored, both read from the context on every access rather than cached.
 */
package com.vk.push.core.data.source

import android.content.Context
import com.vk.push.core.utils.isIgnoringBatteryOptimizations

class ContextDataSource(private val context: Context) {

    val packageName: String
        get() {
            return context.packageName
        }

    fun isIgnoringBatteryOptimizations(): Boolean {
        return context.isIgnoringBatteryOptimizations()
    }
}
