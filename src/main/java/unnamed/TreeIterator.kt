/*
 * Pre-order traversal without recursion: next returns an item and, when it has children, parks the
 * current iterator on a stack and switches to the children's iterator.
 */
package unnamed

/**
 * Walks a tree depth first, each node before the nodes below it (AndroidX core-ktx's internal TreeIterator,
 * which the copy ViewGroupKt's descendants() uses): [rootIterator] gives the top nodes, [getChildIterator] the
 * nodes below a node, or null where there are none.
 */
class TreeIterator<T>(
    rootIterator: Iterator<T>,
    private val getChildIterator: (T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()
    private var iterator: Iterator<T> = rootIterator

    override fun hasNext(): Boolean {
        // Pops exhausted levels until one has items or the stack is empty, so a finished subtree
        // resumes with its parent's remaining siblings.
        while (!iterator.hasNext() && stack.isNotEmpty()) {
            iterator = stack.removeAt(stack.lastIndex)
        }
        return iterator.hasNext()
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val item = iterator.next()
        val children = getChildIterator(item)
        if (children != null && children.hasNext()) {
            stack.add(iterator)
            iterator = children
        }
        return item
    }
}
