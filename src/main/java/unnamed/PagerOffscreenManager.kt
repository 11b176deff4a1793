/*
 * Sets a pager's offscreen page limit and its RecyclerView item cache from how many neighbouring
 * pages fit in the space around the current page. The limit is computed at construction and again
 * on each page selection and layout change, but it is only ever raised. The computation spends the
 * space before and after the current page on neighbouring page sizes plus spacing.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.divs.widgets.DivPagerView

class PagerOffscreenManager(
    private val pager: DivPagerView,
    private val itemSpacing: Float,
    private val pageSizeProvider: PageSizeProvider,
    private val paddings: PagerPaddings,
    private val adapter: PagerItemsAdapter,
) {
    private var offscreenLimit: Int = 1

    init {
        offscreenLimit = computeOffscreenLimit()
        applyOffscreenLimit(pager)
        pager.setChangePageCallbackForOffScreenPages(object : DivPagerView.PageChangeCallback {
            override fun onPageSelected(position: Int) = updateOffscreenLimit()
            override fun onLayoutChange(
                    pageView: View,
                    vp: Int,
                    hp: Int,
                    vc: Int,
                    hc: Int,
                    vpa: Int,
                    hpa: Int,
                    vca: Int,
                    hca: Int,
            ) = updateOffscreenLimit()
        })
    }

    /**
     * Returns 1 when the space before is unknown. For example, take current item 3, 250 of space
     * before, pages of 100, no spacing and a start padding of 0. Items 2 and 1 leave 50, then item
     * 0 is counted because 50 exceeds the padding, so the left count is 3.
     */
    private fun computeOffscreenLimit(): Int {
        val pageSize = pageSizeProvider.getSpaceBefore(pager.currentItem) ?: return 1
        var currentSize = pageSize

        var leftSidePageCount = 0
        var leftSideIndex = pager.currentItem - 1
        while (currentSize > 0 && leftSideIndex > 0) {
            leftSidePageCount++

            val leftPageSize = getAdjustedPageSize(leftSideIndex) ?: break
            currentSize -= leftPageSize
            leftSideIndex--
        }

        // Index 0 is handled on its own, so the first page is counted only if the remaining space
        // exceeds the start padding.
        if (currentSize > paddings.start && leftSideIndex == 0) {
            leftSidePageCount++
            currentSize -= getAdjustedPageSize(leftSideIndex) ?: 0f
        }

        pageSizeProvider.getSpaceAfter(pager.currentItem)?.let { rightSidePageSize ->
            // Space left over on the start side is carried to the end side.
            val leftRemaining = currentSize
            currentSize = rightSidePageSize

            var rightSidePageCount = 0
            if (leftRemaining > paddings.start) {
                currentSize += leftRemaining
            }

            var rightSideIndex = pager.currentItem + 1
            while (currentSize > 0 && rightSideIndex < adapter.getItemCount() - 1) {
                rightSidePageCount++

                val rightPageSize = getAdjustedPageSize(rightSideIndex) ?: break
                currentSize -= rightPageSize
                rightSideIndex++
            }

            // The last item likewise needs more remaining space than the end padding.
            if (currentSize > paddings.end
                    && rightSideIndex == adapter.getItemCount() - 1
            ) {
                rightSidePageCount++
                currentSize -= getAdjustedPageSize(rightSideIndex) ?: 0f
            }

            // Space still left after the end side is spent on more start-side pages, continuing
            // from where the first walk stopped.
            while (currentSize > 0 && leftSideIndex >= 0) {
                leftSidePageCount++

                val leftPageSize = getAdjustedPageSize(leftSideIndex) ?: break
                currentSize -= leftPageSize
                leftSideIndex--
            }

            // The limit covers the larger side and is never below 1.
            return maxOf(leftSidePageCount, rightSidePageCount).coerceAtLeast(1)
        }

        return leftSidePageCount.coerceAtLeast(1)
    }

    private fun getAdjustedPageSize(index: Int): Float? {
        return pageSizeProvider.getItemSize(index)?.let { it.toFloat() + itemSpacing }
    }

    private fun applyOffscreenLimit(view: DivPagerView) {
        val recyclerView = view.recyclerView
        // The cache holds both sides plus three, so a limit of 2 gives 7; a missing RecyclerView
        // is skipped.
        recyclerView?.setItemViewCacheSize(2 * offscreenLimit + 3)

        view.viewPager.offscreenPageLimit = offscreenLimit
    }

    private fun updateOffscreenLimit() {
        val newOffscreenLimit = computeOffscreenLimit()
        // Smaller or equal results are ignored, so the limit never shrinks after a page change or
        // layout change.
        if (newOffscreenLimit <= offscreenLimit) {
            return
        }

        offscreenLimit = newOffscreenLimit
        applyOffscreenLimit(pager)
    }
}
