package unnamed

/**
 * Values view over the backing map; adding elements is not supported.
 */
internal class BackedValuesCollection<V>(private val backing: as4<*, V>) : s1<V>() {
    /**
     * Adding is refused because a bare value has no key to go into the backing map.
     */
    override fun add(e: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: kotlin.collections.Collection<V>): Boolean = throw UnsupportedOperationException()

    override val size: Int
        get() = backing.size

    override fun clear() = backing.clear()

    override fun contains(element: V) = backing.containsValue(element)

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.P()

    override fun remove(element: V) = backing.N(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        // backing.m() always runs before the base class performs the bulk removal.
        backing.m()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.m()
        return super.retainAll(elements)
    }

}
