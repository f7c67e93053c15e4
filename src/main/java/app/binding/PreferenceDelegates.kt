/*
 * Creates a Boolean property delegate backed by SharedPreferences. Each read and write of the
 * property goes straight to storage, under the given key or, when the key is null, the property's
 * name.
 */
package app.binding

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.boolean(
    defaultValue: Boolean,
    key: String? = null
): ReadWriteProperty<Any, Boolean> {
    return object : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return this@boolean.getBoolean(key ?: property.name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            this@boolean.edit()
                .putBoolean(key ?: property.name, value)
                .apply()
        }
    }
}
