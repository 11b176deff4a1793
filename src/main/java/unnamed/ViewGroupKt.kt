package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Throws IndexOutOfBoundsException instead of returning null for an index out of range.
 */
fun ViewGroup.getChildAt(index: Int): View = getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

/**
 * Returns a sequence of view children, which can be lazily
 * iterated with `for` loop or Sequence API.
 */
fun ViewGroup.children(): ItemIterable<View> {
    return object : ItemIterable<View> {
        override fun iterator(): Iterator<View> = childIterator()
    }
}

/**
 * Returns a sequence of all the descendants of this view group, which could be lazily
 * iterated with `for` loop or Sequence API.
 */
fun ViewGroup.descendants(): ItemIterable<View> = object : ItemIterable<View> {
    // Children that are not ViewGroups map to null, so they add no nested iterator.
    override fun iterator(): Iterator<View> = TreeIterator(children().iterator()) { child ->
        (child as? ViewGroup)?.children()?.iterator()
    }
}

fun ViewGroup.childIterator(): MutableIterator<View> = object : MutableIterator<View> {
    var index = 0
    override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    // Reads childCount on every call, so removals made during iteration are taken into account.
    override fun hasNext(): Boolean = index < childCount
    // Steps index back first, so the view just returned is removed and the next child, which
    // shifts into its slot, is not skipped.
    override fun remove() = removeViewAt(--index)
}
