/*
 * Declares a lookup keyed by typed keys, with an Empty instance for when nothing is present.
 */
package unnamed

abstract class AttributeMap {
    val values: MutableMap<Key<*>, Any> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    interface Key<T>

    object Empty : AttributeMap() {

        override fun <T> get(key: Key<T>): T? {
            // Empty never reads its values map.
            return null
        }
    }
}
