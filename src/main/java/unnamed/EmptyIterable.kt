package unnamed

/**
 * Shared empty sequence: take and drop return the same instance whatever n is.
 */
internal object EmptyIterable : ItemIterable<Nothing>, DropTakeIterable<Nothing> {

    override fun take(n: Int) = EmptyIterable

    override fun drop(n: Int) = EmptyIterable

    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
