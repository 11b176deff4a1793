package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerVertical : ViewPager {

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    private fun init() {
        // The majority of the magic happens here
        setPageTransformer(true, VerticalPageTransformer())
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Horizontal slide is cancelled with translationX and replaced by vertical motion.
     */
    private inner class VerticalPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {

            // Pages more than one width away are hidden.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f

            } else if (position <= 1) { // [-1,1]
                view.alpha = 1f

                // Counteract the default slide transition
                view.translationX = view.width * -position

                //set Y position to swipe in from top
                val yPosition = position * view.height
                // Position 1 puts the page one full height below, -1 one full height above.
                view.translationY = yPosition

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f

            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private fun swapAxes(ev: MotionEvent): MotionEvent {
        val widthF = width.toFloat()
        val heightF = height.toFloat()

        // Mutates the event itself rather than a copy, so the caller's event is changed.
        val swappedEvent = ev.apply {
            // Maps y onto x scaled by width/height and back, e.g. on 100x200, y=50 becomes x=25.
            setLocation(y / heightF * widthF, x / widthF * heightF)
        }

        return swappedEvent
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapAxes(ev))
        // A second swap restores the original coordinates because swapAxes is its own inverse.
        swapAxes(ev) // return touch coordinates to original reference frame for any child views
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event stays swapped after handling.
        return super.onTouchEvent(swapAxes(ev))
    }

}
