/*
 * Sequences that can fold drop and take into a single wrapper instead of stacking one on another.
 */
package unnamed

/**
 * A sequence whose drop/take fold into one wrapper (the stdlib's DropTakeSequence, over ItemIterable).
 * Written for CountSequence, its copy of the stdlib's DropSequence.
 */
internal interface SliceableSequence<T> : ItemIterable<T> {
    /**
     * Returns the sequence without its first n elements.
     */
    fun drop(n: Int): ItemIterable<T>
    /**
     * Returns at most the first n elements.
     */
    fun take(n: Int): ItemIterable<T>
}
