package unnamed

/**
 * A sequence that skips the first [count] elements of the given sequence.
 *
 * @param [count] The number of elements to drop from this sequence.
 *
 * @throws IllegalArgumentException when [count] is negative.
 */
internal class CountSequence<T>(
    private val sequence: ItemIterable<T>,
    private val count: Int,
) : ItemIterable<T>, SliceableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Repeated drops merge into one wrapper: count 3 with drop 2 becomes CountSequence(sequence,
     * 5). If the sum overflows Int, this is wrapped instead. A negative result also lands there
     * and is rejected by require.
     */
    override fun drop(n: Int): ItemIterable<T> = when (val newCount = count + n) {
        in 0..Int.MAX_VALUE -> CountSequence(sequence, newCount)
        else -> CountSequence(this, n) // Number overflow
    }

    /**
     * With count 3, take 4 becomes SliceSequence(sequence, 3, 7). On overflow, TailSequence wraps
     * this instead.
     */
    override fun take(n: Int): ItemIterable<T> = when (val newCount = count + n) {
        in 0..Int.MAX_VALUE -> SliceSequence(sequence, count, newCount)
        else -> TailSequence(this, n) // Number overflow
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val sourceIterator = sequence.iterator()
            /**
             * Each iterator keeps its own countdown, so every iteration skips afresh.
             */
            private var remaining = count
            /**
             * Skipping is lazy and happens on the first hasNext or next. If the source has no more
             * than count elements, the iterator is empty.
             */
            private fun skip() {
                while (remaining > 0 && sourceIterator.hasNext()) {
                    sourceIterator.next()
                    remaining -= 1
                }
            }

            override fun  hasNext(): Boolean {
                skip()
                return sourceIterator.hasNext()
            }
            /**
             * After exhaustion, the source iterator's exception propagates.
             */
            override fun  next(): T {
                skip()
                return sourceIterator.next()
            }
        }
    }
}
