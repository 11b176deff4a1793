/*
 * A read-only delegate contract that returns a value for a receiver and the property's metadata.
 */
package unnamed

interface PropertyDelegate<in T, out V> {
    fun getValue(thisRef: T, property: PropertyMeta<*>): V
}
