/*
 * Every public move ends in moveTo, which turns a requested page into a valid index of the pager's
 * adapter and selects it. RING wraps with floorMod, and every other overflow clamps; the offset,
 * index, start and end variants always clamp.
 */
package unnamed

import com.yandex.div.core.view2.divs.widgets.DivPagerView

/** Moves a DivKit pager's current page for the scroll actions; a page past the ends is clamped or wrapped round. */
class PagerScroller(private val pager: DivPagerView) {
    /**
     * A pager with no adapter counts as having zero pages.
     */
    private val count: Int get() = pager.viewPager.adapter?.itemCount ?: 0

    /** Moves by [itemCount] pages from the current one. */
    fun setItemCount(overflow: ScrollToData.Overflow, itemCount: Int, animated: Boolean) =
        moveTo(overflow, pager.currentItem + itemCount, animated)

    fun setCurrentItem(overflow: ScrollToData.Overflow, index: Int, animated: Boolean) = moveTo(overflow, index, animated)

    fun scrollToOffset(offset: Int, animated: Boolean) = moveTo(ScrollToData.Overflow.CLAMP, offset, animated)

    fun scrollToIndex(index: Int, animated: Boolean) = moveTo(ScrollToData.Overflow.CLAMP, index, animated)

    fun scrollToEnd(animated: Boolean) = moveTo(ScrollToData.Overflow.CLAMP, count - 1, animated)

    fun scrollToStart(animated: Boolean) = moveTo(ScrollToData.Overflow.CLAMP, 0, animated)

    private fun moveTo(overflow: ScrollToData.Overflow, page: Int, animated: Boolean) {
        val n = count
        // With no pages there is nothing to select, and floorMod by zero would throw.
        if (n == 0) return
        // With 5 pages, page 7 becomes 2 under RING (and −1 becomes 4), but 4 under clamping.
        val target = if (overflow == ScrollToData.Overflow.RING) Math.floorMod(page, n) else page.coerceIn(0, n - 1)
        pager.viewPager.setCurrentItem(target, animated)
    }
}
