/*
 * Lazily yields the elements of another ItemIterable that lie between two indexes.
 */
package unnamed

/**
 * The elements of [sequence] from index [startIndex] (inclusive) to [endIndex] (exclusive): what CountSequence's
 * take gives (the stdlib's SubSequence, over ItemIterable).
 */
internal class SliceSequence<T>(
    private val sequence: ItemIterable<T>,
    private val startIndex: Int,
    private val endIndex: Int,
) : ItemIterable<T> {
    /**
     * Each iterator() call starts a fresh source iterator, so the slice can be walked again.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val source = sequence.iterator()
        private var position = 0

        // The first call skips and consumes the first startIndex elements, and position counts
        // every element taken from the source. With startIndex 2 and endIndex 5 over a to g, it
        // yields c, d and e. A source shorter than startIndex yields nothing.
        override fun hasNext(): Boolean {
            while (position < startIndex && source.hasNext()) {
                source.next()
                position++
            }
            return position < endIndex && source.hasNext()
        }

        override fun next(): T {
            // Calling hasNext first makes sure the skipping is done even when next is called
            // without it.
            if (!hasNext()) throw NoSuchElementException()
            position++
            return source.next()
        }
    }
}
