/*
 * Applies list item margins for three layouts, phone, tablet portrait and tablet landscape, each
 * choosing left, top, right and bottom margins from the item's decoration position. Every margin
 * is either zero or the standard_margin dimension, and the values are written into the view's
 * existing layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import ru.fenroria.news.lib.news.R
import unnamed.DecorationType as ItemPosition
import unnamed.DecorationType.*

enum class ItemMarginType {
    PHONE {
        // The cast requires MarginLayoutParams and throws ClassCastException otherwise; the same
        // holds in every constant.
        override fun applyMargins(view: View, position: ItemPosition ) {
            val standardMargin = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Phone items only ever get a bottom margin: WIDGET_SECTION, SINGLE and LAST are
                // spaced below, and everything else is flush.
                when(position) {
                    WIDGET -> setMargins(0, 0, 0, 0)
                    WIDGET_SECTION -> setMargins(0, 0, 0, standardMargin)
                    SINGLE -> setMargins(0,0,0, standardMargin)
                    LAST -> setMargins(0, 0, 0, standardMargin)
                    BANNER -> setMargins(0, 0, 0, 0)
                    else -> setMargins(0, 0, 0, 0)

                }
            }
        }
    },
    TABLET_PORTRAIT {
        override fun applyMargins(view: View, position: ItemPosition) {
            val standardMargin = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Positions not listed fall to the else branch and get side margins, unlike the
                // other two constants, where they get none. FIRST and WIDGET_SECTION also get a
                // top margin.
                when(position) {
                    WIDGET -> setMargins(0, 0, 0, 0)
                    WIDGET_SECTION -> setMargins(standardMargin, standardMargin, standardMargin, 0)
                    SINGLE -> setMargins(0, standardMargin, 0, 0)
                    FIRST -> setMargins(standardMargin, standardMargin, standardMargin, 0)
                    LAST -> setMargins(standardMargin, 0, standardMargin, 0)
                    BANNER -> setMargins(standardMargin, 0, standardMargin, 0)
                    NONE -> setMargins(0, 0, 0, 0)
                    else -> setMargins(standardMargin, 0, standardMargin, 0)
                }
            }
        }
    },
    TABLET_LANDSCAPE {
        override fun applyMargins(view: View, position: ItemPosition ) {
            val standardMargin = view.context.resources.getDimensionPixelSize(R.dimen.standard_margin)
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Each grid cell gets margins on the outer edges it sits on. With a standard
                // margin of 16 px, LEFT_TOP becomes (16, 16, 0, 0) and RIGHT becomes (0, 0, 16,
                // 0), while cells in the bottom row get no bottom margin.
                when(position) {
                    LEFT_TOP -> setMargins(standardMargin, standardMargin, 0, 0)
                    TOP -> setMargins(0, standardMargin, 0, 0)
                    RIGHT_TOP -> setMargins(0, standardMargin, standardMargin, 0)
                    RIGHT -> setMargins(0, 0, standardMargin, 0)
                    RIGHT_BOTTOM -> setMargins(0, 0, standardMargin, 0)
                    BOTTOM -> setMargins(0, 0, 0, 0)
                    LEFT_BOTTOM -> setMargins(standardMargin, 0, 0, 0)
                    LEFT -> setMargins(standardMargin, 0, 0, 0)
                    MIDDLE -> setMargins(standardMargin, 0, standardMargin, 0)
                    FIRST -> setMargins(standardMargin, standardMargin, standardMargin, 0)
                    LAST -> setMargins(standardMargin, 0, standardMargin, 0)
                    SINGLE -> setMargins(0, standardMargin, 0, 0)
                    WIDGET -> setMargins(0, 0, 0, 0)
                    WIDGET_SECTION -> setMargins(standardMargin, standardMargin, standardMargin, 0)
                    BANNER -> setMargins(0, 0, 0, standardMargin)
                    SECTION -> setMargins(standardMargin, standardMargin, standardMargin, 0)
                    else -> setMargins(0, 0, 0, 0)
                }
            }
        }
    };

    // The margin dimension is resolved on each call, so callers pass only the view and its
    // position.
    abstract fun applyMargins(view: View, position: ItemPosition)
}
