/*
 * Yields at most count elements of the wrapped iterable. Each iterator keeps its own counter, so
 * iterating twice restarts from the source.
 */
package unnamed

/**
 * The first [count] elements of [sequence]: what CountSequence's take gives when its indices overflow (the stdlib's
 * TakeSequence, over ItemIterable).
 */
internal class TailSequence<T>(
    private val sequence: ItemIterable<T>,
    private val count: Int,
) : ItemIterable<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val source = sequence.iterator()
        private var left = count

        // Ends when count is used up or the source runs out, whichever comes first.
        override fun hasNext(): Boolean = left > 0 && source.hasNext()

        override fun next(): T {
            // Throws once count elements have been taken, even if the source holds more.
            if (left == 0) throw NoSuchElementException()
            left--
            return source.next()
        }
    }
}
