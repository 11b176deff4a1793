/*
 * Tracks drag and selection events to spot a swipe that settles back on the page it started from.
 * SETTLING events change nothing.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import androidx.viewpager.widget.ViewPager

/**
 * The stories pager's page listener: tells [onPageScrollCanceled] when a drag between stories
 * settles back on the page it started from (the story there goes on playing).
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    /**
     * selectedDuringDrag is set only by a selection that comes after a drag began. Programmatic
     * selections outside a drag leave it alone.
     */
    private var selectedDuringDrag = false
    private var dragging = false

    abstract fun onPageScrollCanceled()

    override fun onPageSelected(pageIndex: Int) {
        if (dragging) selectedDuringDrag = true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                dragging = true
                selectedDuringDrag = false
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                // Example: a drag starts (dragging true, flag false), the reader lets go and the
                // pager snaps back; with no onPageSelected, IDLE fires the callback. If another
                // page was selected, the flag blocks it.
                if (dragging && !selectedDuringDrag) onPageScrollCanceled()
                dragging = false
            }
        }
    }
}
