/*
 * A mutable set that stores its elements as the keys of a MapBuilder, with the values unused.
 * build() lets the backing map run its own build step and then returns either this set or a single
 * shared empty instance. Single-element add and remove rely on the map's own mutability handling.
 * The bulk operations check mutability explicitly before calling AbstractMutableSet's loops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.collections.AbstractMutableSet as BaseMutableSet

import kotlin.collections.builders.MapBuilder

import java.io.Serializable

/**
 * Builder for [Set].
 */
internal class SetBuilder<E> : BaseMutableSet<E>, Serializable {
    private val backing: MapBuilder<E, *>

    /**
     * Starts with a new MapBuilder of its own.
     */
    constructor() : this(MapBuilder<E, Any?>())

    constructor(builder: MapBuilder<E, *>) : super() {
        backing = builder
    }

    /**
     * Returns the built set.
     */
    fun build(): Set<E> {
        backing.build()
        // When size is 0, the shared EMPTY is returned instead of this, so every empty result is
        // the same object whatever the element type.
        @Suppress("UNCHECKED_CAST")
        return if (size > 0) this else EMPTY as Set<E>
    }

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun add(element: E): Boolean {
        // Only a non-negative result from addKey counts as added; a negative result is reported as
        // no change, which is how a duplicate element returns false.
        return backing.addKey(element) >= 0
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The check happens up front because the inherited loop calls add for each element, so
        // with an empty argument no check would otherwise run.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // The check happens up front because the inherited loop walks this set and touches nothing
        // when the set is empty, so an empty set would otherwise skip the check.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // This is checked up front for the same reason as addAll: the inherited loop may make no
        // per-element call.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun iterator(): MutableIterator<E> {
        // The iterator comes straight from the backing keys, so a remove through it acts on the
        // map.
        return backing.keysIterator()
    }

    override fun clear() {
        backing.clear()
    }

    private companion object {
        /**
         * Built over MapBuilder.Empty and shared by every build() that has no elements.
         */
        private val EMPTY: SetBuilder<*> = SetBuilder(MapBuilder.Empty)
    }
}
