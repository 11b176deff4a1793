/*
 * Gives a mutable values view over a MapBuilder. Reads, single removals and clear go straight to
 * the backing map, while add and addAll always throw UnsupportedOperationException. The Suppress
 * gives access to MapBuilder's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.collections.builders.MapBuilder

/**
 * Values view over the backing map; adding elements is not supported.
 */
internal class BackedValuesCollection<V>(private val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    override fun add(e: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: kotlin.collections.Collection<V>): Boolean = throw UnsupportedOperationException()

    override val size: Int
        get() = backing.size

    override fun clear() = backing.clear()

    override fun contains(element: V) = backing.containsValue(element)

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.valuesIterator()

    /**
     * Removes one entry whose value equals element, so duplicate values elsewhere in the map stay.
     */
    override fun remove(element: V) = backing.removeValue(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        // backing.checkIsMutable() always runs before the base class performs the bulk removal.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        // The check runs up front, so a read-only backing map rejects the call even when nothing
        // would be removed.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

}
