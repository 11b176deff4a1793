/*
 * Helpers for emptiness checks, empty maps and read-only list copies.
 */
package unnamed

import java.util.Collections

fun areAllEmpty(vararg items: List<*>?) = items.all { it.isNullOrEmpty() }

fun <K, V> createEmptyMap(): Map<K, V> {
    return MapImpl<K, V>()
}

fun <T> toUnmodifiableList(list: List<T>): List<T> {
    // Copying keeps later source edits from showing through.
    if (list is MutableList<T>) {
        return Collections.unmodifiableList(ArrayList(list))
    }
    return list
}
