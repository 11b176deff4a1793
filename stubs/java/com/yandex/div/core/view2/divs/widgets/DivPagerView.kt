// Stand-in for DivKit's com.yandex.div.core.view2.divs.widgets.DivPagerView (DivKit is not served here): the view of
// a DivKit pager, a FrameLayout around a ViewPager2. Written from the calls of the DivKit copies in package unnamed
// (the offscreen-page controllers): its pager, the pager's RecyclerView, the current page and a page-change callback.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class DivPagerView(context: Context) : FrameLayout(context) {
    /** Told when the current page changes (DivKit also tells of a page laid out again; this stand-in does not). */
    interface PageChangeCallback {
        fun onPageSelected(position: Int) {}

        fun onLayoutChange(
            pageView: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {}
    }

    val viewPager: ViewPager2 = ViewPager2(context).also { addView(it) }

    val recyclerView: RecyclerView? get() = viewPager.getChildAt(0) as? RecyclerView

    val currentItem: Int get() = viewPager.currentItem

    private var offScreenPagesCallback: ViewPager2.OnPageChangeCallback? = null

    /** The one callback of the offscreen-page controller; a new one replaces the last. */
    fun setChangePageCallbackForOffScreenPages(callback: PageChangeCallback) {
        offScreenPagesCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        offScreenPagesCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = callback.onPageSelected(position)
        }.also { viewPager.registerOnPageChangeCallback(it) }
    }
}
