/*
 * Walks an ItemIterable eagerly and in order; being inline, the action may return from the caller.
 */
package unnamed

/** The stdlib's Sequence.forEach on the tree's Sequence copy (ItemIterable): each element in order. */
inline fun <T> ItemIterable<T>.forEach(action: (T) -> Unit) {
    for (element in this) action(element)
}
