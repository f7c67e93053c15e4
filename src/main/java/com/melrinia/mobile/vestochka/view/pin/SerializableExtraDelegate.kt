/*
 * Property delegate that reads a NavigationAction from the host activity's intent extras under the
 * given key.
 */
package com.melrinia.mobile.vestochka.view.pin

import android.support.v7.app.AppCompatActivity
import app.auth.NavigationAction
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SerializableExtraDelegate(private val key: String) : ReadOnlyProperty<AppCompatActivity, NavigationAction?> {
    /**
     * Reads the intent on every access; a missing extra or another type gives null.
     */
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): NavigationAction? =
            thisRef.intent.getSerializableExtra(key) as? NavigationAction
}
