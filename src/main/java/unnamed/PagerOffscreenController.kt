/*
 * Sets the pager's offscreen page limit and its RecyclerView item cache once, at construction,
 * from the container width, page size ratio, spacing and paddings. It estimates how many pages fit
 * in the container, then picks a limit by case. An enabled size provider uses that estimate, and
 * an offset larger than the spacing uses one page. A finite pager whose start or end padding is
 * smaller than the offset changes the limit on each page selection, through a callback registered
 * on the parent.
 */
package unnamed

import unnamed.PageSizeProvider as SizeProvider
import androidx.viewpager2.widget.ViewPager2
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import kotlin.math.ceil
import kotlin.math.max

class PagerOffscreenController(
    private val parent: DivPagerView,
    private val containerWidth: Int,
    private val pageSpacing: Float,
    private val pageSizeProvider: SizeProvider,
    private val paddings: Paddings,
    private val infinite: Boolean,
    private val adapter: DivPagerAdapter
) {

    init {
        updateOffscreenPages()
    }

    private fun updateOffscreenPages() {
        // A zero ratio would make the estimate meaningless, so both the cache size and the limit
        // stay as they were.
        if (pageSizeProvider.ratio == 0f) return

        val viewPager = parent.viewPager
        // For example, a width of 1000 with ratio 180 and spacing 20 gives 5 visible pages. That
        // sets a cache of 7 and, when the provider is enabled, a limit of max(4, 1) = 4.
        val visiblePages = containerWidth / (pageSizeProvider.ratio + pageSpacing)
        parent.recyclerView?.setItemViewCacheSize(ceil(visiblePages).toInt() + 2)
        if (pageSizeProvider.isEnabled) {
            viewPager.offscreenPageLimit =
                max(ceil(visiblePages - 1).toInt(), 1)
            return
        }
        val offset = pageSizeProvider.offset
        if (offset > pageSpacing) {
            viewPager.offscreenPageLimit = 1
        } else if (!infinite && (paddings.start() < offset || paddings.end() < offset)) {
            // First and last pages keep a single offscreen page, the others use the default
            val updateLimits = { pageIndex: Int ->
                parent.viewPager.offscreenPageLimit =
                    if (pageIndex == 0 || pageIndex == adapter.itemCount - 1) {
                        1
                    } else {
                        ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    }
            }
            // Applies the rule to the page shown now, since the callback only fires on later
            // selections.
            updateLimits(viewPager.currentItem)
            parent.setChangePageCallbackForOffScreenPages(object :
                DivPagerView.PageChangeCallback {
                override fun onPageSelected(position: Int) {
                    updateLimits(position)
                }
            })
        } else {
            viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }
    }
}
