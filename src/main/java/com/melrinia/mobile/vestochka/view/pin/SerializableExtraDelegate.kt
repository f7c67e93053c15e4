package com.melrinia.mobile.vestochka.view.pin

import android.support.v7.app.AppCompatActivity
import auth.SuccessStrategy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SerializableExtraDelegate(private val key: String) : ReadOnlyProperty<AppCompatActivity, SuccessStrategy?> {
    /**
     * Reads the intent on every access. A missing key or a value of another type yields null.
     */
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): SuccessStrategy? =
            thisRef.intent.getSerializableExtra(key) as? SuccessStrategy
}
