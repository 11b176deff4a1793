/*
 * An empty item sequence: taking or dropping any count returns this same object, and its iterator
 * yields nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.sequences.DropTakeSequence as DropTakeIterable

internal object EmptyIterable : ItemIterable<Nothing>, DropTakeIterable<Nothing> {

    override fun take(n: Int) = EmptyIterable

    override fun drop(n: Int) = EmptyIterable

    override fun iterator(): Iterator<Nothing> = EmptyIterator
}
