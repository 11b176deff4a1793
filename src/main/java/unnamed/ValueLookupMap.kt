/*
 * Declares a mutable map that also exposes a map property and a lookup by key that returns a
 * nullable value.
 */
package unnamed

internal interface ValueLookupMap<K, V: Any> : MutableMap<K, V> {
    val map: Map<K, V>

    fun getValueOrNull(key: K): V?
}
