/*
 * Feeds every touch first to onTouchView and then to a GestureDetector. The detector turns a tap
 * into onClick on the view touched last and a long press into onLongClick. A fling whose vertical
 * travel beats both its horizontal travel and 100 px becomes onSwipeBottom when it moves down,
 * otherwise onSwipeTop. Horizontal flings are not reported.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that reads swipes (a fling of more than 100 px, mostly up/down or left/right),
 * taps and long presses off the touches it gets; [onTouchView] sees every touch first.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * The view of the latest touch, which onClick receives.
     */
    private var touchedView: View? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes onTouch return true on ACTION_DOWN, so the view keeps getting
        // the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchedView?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) = onLongClick()

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The detector may pass no start event; then nothing counts as a swipe.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // Example: dx 30 and dy -150 give onSwipeTop; dx 200 and dy 150 give nothing.
            if (abs(dy) > abs(dx) && abs(dy) > SWIPE_DISTANCE) {
                if (dy > 0) onSwipeBottom() else onSwipeTop()
                return true
            }
            return false
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchedView = view
        val handled = onTouchView(view, event)
        // The detector runs even when onTouchView handled the event. Either one being true
        // consumes it.
        return detector.onTouchEvent(event) || handled
    }

    /** Every touch of the view; true when it was handled here. */
    open fun onTouchView(view: View, event: MotionEvent): Boolean = false

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onLongClick() {}

    open fun onClick(view: View) {}

    private companion object {
        const val SWIPE_DISTANCE = 100
    }
}
