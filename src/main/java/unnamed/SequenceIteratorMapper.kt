/*
 * Maps a sequence to its iterator; flatten uses it to expand each inner sequence.
 */
package unnamed

internal object SequenceIteratorMapper : (ItemIterable<*>) -> Iterator<*> {
    override fun invoke(sequence: ItemIterable<*>) = sequence.iterator()
}
