/*
 * Lazily flattens an ItemIterable: each element is mapped by transformer, turned into an iterator,
 * and that iterator's items are yielded in order before the next element is taken. Elements whose
 * iterator is empty are skipped. Nothing is pulled from the source until hasNext or next is first
 * called.
 */
package unnamed

internal class FlatMapSequence<T, R, E> constructor(
    private val sequence: ItemIterable<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : ItemIterable<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        private val iterator = sequence.iterator()
        private var itemIterator: Iterator<E>? = null
        private var state = 0 // 0 -- need more, 1 -- has more, 2 -- done

        // Keeps the current inner iterator while it has items; otherwise skips empty ones until
        // one has an item, setting state to 1, or marks the whole iteration done with state 2.
        private fun ensureItemIterator(): Boolean {
            if (itemIterator?.hasNext() == true) {
                state = 1
                return true
            }

            while (iterator.hasNext()) {
                val element = iterator.next()
                val nextItemIterator = iterator(transformer(element))
                if (nextItemIterator.hasNext()) {
                    itemIterator = nextItemIterator
                    state = 1
                    return true
                }
            }
            state = 2
            itemIterator = null
            return false
        }

        override fun hasNext(): Boolean = when (state) {
            0 -> ensureItemIterator()
            1 -> true
            else -> false
        }

        override fun next(): E {
            if (state == 2)
                throw NoSuchElementException()
            if (state == 0) {
                if (!ensureItemIterator())
                    throw NoSuchElementException()
            }
            // Back to 0 so the next call checks the current inner iterator again; for inner lists
            // [a], [], [b], the empty one is skipped after a and b comes next.
            state = 0
            return itemIterator!!.next()
        }
    }
}
