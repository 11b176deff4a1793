/*
 * Walks up a chain of ViewAttachListener views to find one that reports being attached.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Example: an unattached listener view whose parent is an attached listener gives true; a plain
 * View, or a chain that reaches a parent that is not a listener, gives false.
 */
fun View.isScrollableInHierarchy(): Boolean {
    if (this is ViewAttachListener) {
        if (isAttached()) return true
        return parent.let { it as? ViewGroup }?.isScrollableInHierarchy() ?: false
    }

    return false
}
