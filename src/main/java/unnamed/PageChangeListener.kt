/*
 * Stores each newly selected ViewPager2 page in divViewState as a PagerState under blockId. A
 * selection reported as RecyclerView.NO_POSITION is ignored.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal class PageChangeListener(
    private val blockId: String,
    private val divViewState: DivViewState
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            divViewState.putBlockState(blockId, PagerState(position))
        }
    }
}
