/*
 * Reads a required String extra and throws IllegalStateException naming the key when the extra is
 * absent.
 */
package app.nav

import android.content.Intent

fun Intent.requireStringExtra(key: String): String {
    val message = "Не передан обязательный аргумент $key"
    return getStringExtra(key)
        ?: error(message)
}
