/*
 * A ViewPager that declines to intercept touches during a fake drag, and that turns an
 * IllegalArgumentException from the base intercept logic into no interception.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isFakeDragging) return false
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }

    }
}
