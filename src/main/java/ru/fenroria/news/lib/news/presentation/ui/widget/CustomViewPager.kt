package ru.fenroria.news.lib.news.presentation.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import ru.fenroria.news.lib.news.R

/**
 * Pager that lets the web container keep horizontal drags and tolerates exceptions from ViewPager
 * touch handling.
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    // The web container is reported as scrollable so the pager leaves its gestures alone
    override fun canScroll(issuer: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean =
        issuer?.id == R.id.webContainer || super.canScroll(issuer, checkV, dx, x, y)

    // Exceptions thrown by the pager's touch handling are swallowed
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = try {
        // A failure inside the base pager's intercept logic means the event is not intercepted, so
        // children still get it.
        super.onInterceptTouchEvent(ev)
    } catch (e: Exception) {
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = try {
        // Returning false on failure reports the event as unconsumed instead of crashing the touch
        // dispatch.
        super.onTouchEvent(ev)
    } catch (e: Exception) {
        false
    }

}
