package unnamed

import java.util.AbstractList

/**
 * Base for mutable lists built on [java.util.AbstractList]; subclasses supply the size and the removal.
 */
abstract class IndexedAbstractList<E> protected constructor() : AbstractList<E>(), MutableList<E> {
    abstract override val size: Int

    /**
     * Subclasses must both remove and return the element at index.
     */
    abstract override fun removeAt(index: Int): E
}
