/*
 * Takes over a vertical drag once it passes the touch slop, then moves its own translationY along
 * a log curve capped at dragDismissDistance. On release or cancel, a drag of at least that
 * distance calls every listener's onDragDismissed and leaves the view where it is. A shorter drag
 * snaps back to zero, and that step is reported as a drag too.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.log10

/**
 * A container the reader pulls down (or up) to close a full-screen viewer (the stories). The
 * content follows the finger with growing resistance; let go past [dragDismissDistance] and the
 * listeners are told to dismiss, else it springs back. Listeners get every drag step.
 */
class ElasticDragDismissFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told of each drag step and of the dismissal. */
    abstract class ElasticDragDismissCallback {
        open fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float) {}
        open fun onDragDismissed() {}
    }

    /** The viewer's callback: fades nothing by itself; the activity overrides the steps it needs. */
    open class UiFader(protected val activity: Activity) : ElasticDragDismissCallback()

    /**
     * Defaults to 112dp, for example 336px at density 3. Both the dismiss threshold and the
     * elastic scale are measured against it.
     */
    var dragDismissDistance: Float = resources.displayMetrics.density * 112f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val listeners = mutableListOf<ElasticDragDismissCallback>()
    /**
     * Once the slop is crossed, downY is reset to that point, so offsets count from there and not
     * from the first touch.
     */
    private var downY = 0f
    private var dragging = false
    private var totalDrag = 0f

    fun addListener(listener: ElasticDragDismissCallback) {
        // Duplicates are ignored, so each listener is called once per event.
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: ElasticDragDismissCallback) {
        listeners.remove(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            // After the slop is crossed, returning true takes the gesture from the children, and
            // later moves arrive in onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.rawY - downY) > touchSlop) {
                dragging = true
                downY = ev.rawY
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> dragTo(event.rawY - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (abs(totalDrag) >= dragDismissDistance) {
                    // Iterates over a copy, so a listener may remove itself inside the callback
                    // without a ConcurrentModificationException.
                    listeners.toList().forEach { it.onDragDismissed() }
                } else {
                    dragTo(0f)
                }
                dragging = false
            }
        }
        // Returning true even for a down that no child took keeps the rest of the gesture coming
        // to this layout.
        return true
    }

    private fun dragTo(raw: Float) {
        totalDrag = raw
        // The fraction of the dismiss distance dragged, capped at 1: half the distance gives 0.5.
        val rawOffset = (abs(raw) / dragDismissDistance).coerceAtMost(1f)
        // log-scaled so the pull gets harder the further it goes
        val elastic = if (raw == 0f) 0f else (log10(1f + rawOffset * 9f)).coerceIn(0f, 1f)
        // The sign of raw is restored, so an upward drag moves the view up.
        val elasticPixels = elastic * dragDismissDistance * (if (raw < 0) -1 else 1)
        // The view never moves further than dragDismissDistance, even if the finger goes further.
        translationY = elasticPixels
        listeners.toList().forEach { it.onDrag(elastic, elasticPixels, rawOffset, raw) }
    }
}
