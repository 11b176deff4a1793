/*
 * Flattens nested iterators depth-first in pre-order. Every element that next returns goes to the
 * expander, and a non-empty result is walked before that element's remaining siblings.
 */
package unnamed

internal class DeepIterator<T>(
    private var current: Iterator<T>,
    private val expander: (T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = arrayListOf<Iterator<T>>()

    private fun advance(last: T) {
        val expanded = expander(last)
        if (expanded != null && expanded.hasNext()) {
            stack.add(current)
            current = expanded
        } else {
            // return to the parent if this one is exhausted
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeAt(stack.lastIndex)
            }
        }
    }

    override fun hasNext() = current.hasNext()

    override fun next(): T {
        val newCurrent = current.next()
        advance(newCurrent)
        return newCurrent
    }
}
