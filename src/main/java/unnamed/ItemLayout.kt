/*
 * Sizes and spaces a row's view for the tablet grid by rewriting its margin layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** The width share and margins a tablet layout gives a row (the grid's column); applied to the row's view. */
open class ItemLayout(private val widthPercent: Int = 100, private val horizontalMargin: Int = 0) {

    open fun applyTo(view: View) {
        // A view whose params carry no margins is left as it is.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = horizontalMargin
        params.rightMargin = horizontalMargin
        if (widthPercent < 100) {
            // Falls back to the screen width when the parent is not a View.
            val parentWidth = (view.parent as? View)?.width ?: view.resources.displayMetrics.widthPixels
            // Integer math rounds down: a 1001px parent at 33% gives 330px.
            params.width = parentWidth * widthPercent / 100
        } else {
            // At 100% or more the row fills its parent instead of taking a computed width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back makes the view take them and request a new layout.
        view.layoutParams = params
    }

    /** The auto widget row's name for [applyTo]. */
    fun bind(view: View) = applyTo(view)
}
