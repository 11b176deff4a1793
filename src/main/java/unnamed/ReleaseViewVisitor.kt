/*
 * Walks a view tree depth first, parent before its children, and calls release on each view; the
 * base release does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Releases what a DivKit card's views hold when a pool drops them (DivKit: com.yandex.div.core.view2.divs
 * .widgets.ReleaseViewVisitor, not served here). Written from ReleasingViewPool, its only caller: a view and
 * each view below it are visited once; the views here hold no DivKit bindings, so a visit releases nothing unless
 * a subclass says what to release.
 */
open class ReleaseViewVisitor {
    open fun release(view: View) = Unit
}

/** Visits [view] and every view below it with [visitor] (DivKit: DivViewVisitor.visitViewTree). */
fun accept(visitor: ReleaseViewVisitor, view: View) {
    visitor.release(view)
    if (view is ViewGroup) {
        // Children are visited in index order, and the recursion goes as deep as the view tree
        // does.
        for (i in 0 until view.childCount) {
            accept(visitor, view.getChildAt(i))
        }
    }
}
