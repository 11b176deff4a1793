/*
 * Yields source items, dropping any whose key was already seen, through the standard library's
 * internal distinct iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.sequences.DistinctIterator as KeyedIterator

internal class KeyedSequence<T, K>(
        private val source: ItemIterable<T>,
        private val keySelector: Function1<T, K>
) : ItemIterable<T> {

    override fun iterator(): Iterator<T> {
        return KeyedIterator(source.iterator(), keySelector)
    }
}
