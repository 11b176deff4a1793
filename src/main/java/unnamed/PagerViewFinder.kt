/*
 * Looks the id up as a view tag in the card's hierarchy and wraps a DivPagerView in a new
 * PagerScroller; any other view type gives null.
 */
package unnamed

import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivPagerView

/** Finds a card's pager by its id (the view's tag) for the scroll actions; null when no pager has it. */
object PagerViewFinder {
    fun findPagerView(id: String, view: Div2View, resolver: ExpressionResolver): PagerScroller? =
        (view.findViewWithTag<android.view.View>(id) as? DivPagerView)?.let { PagerScroller(it) }
}
