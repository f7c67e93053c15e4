/*
 * Returns the mapped value, or defaultValue when the key is absent.
 */
package app.nav

fun <K, V : Any> Map<K, V>.getWithDefault(key: K, defaultValue: V): V {
    return get(key) ?: defaultValue
}
