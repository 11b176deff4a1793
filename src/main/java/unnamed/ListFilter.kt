/*
 * A stateful test for paged items: accept answers for each item, and clear resets whatever the
 * filter has remembered.
 */
package unnamed

/** Which loaded items a paged list keeps (e.g. each id once); clear() forgets what it has seen. */
interface ListFilter<T> {
    fun accept(item: T): Boolean

    fun clear()
}
