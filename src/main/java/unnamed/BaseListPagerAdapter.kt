/*
 * Does PagerAdapter's page bookkeeping. The page object is the view itself, so matching and
 * removal need no lookup; subclasses only build the views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A ViewPager adapter over a list of [items]: one page view per item, made by the subclass in
 * instantiateItem, removed from the pager when it leaves.
 */
abstract class BaseListPagerAdapter<T> : PagerAdapter() {

    /** What a page tells its screen: its image is ready (the opening transition may start), it was tapped. */
    interface Listener {
        fun onPageReady(position: Int)
        fun onClick()
    }

    /**
     * Assigning a new list does not notify the pager by itself.
     */
    var items: List<T> = emptyList()

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Expects instantiateItem to have returned the page View it added; any other object fails
        // this cast.
        container.removeView(item as View)
    }

    /** The pages are rebuilt when the list changes. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
