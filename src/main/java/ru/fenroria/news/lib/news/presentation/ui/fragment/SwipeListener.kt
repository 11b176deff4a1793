/*
 * Touch listener for a story fragment that tells a hold from a tap by measuring the time between
 * touch-down and touch-up. It uses the fragment's touchDownTime and storyDuration fields, which
 * the fragment itself also resets.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.OnSwipeTouchListener

class SwipeListener ( private val fragment: StoriesFragment, activity: FragmentActivity) : OnSwipeTouchListener(activity) {

    override fun onTouchView(view: View, event: MotionEvent): Boolean {
        super.onTouchView(view, event)
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Returns true only when the touch was held longer than storyDuration; for
                // example, down at 1000 and up at 1700 gives 700 > 500, so true, while up at 1400
                // gives false.
                return fragment.storyDuration < System.currentTimeMillis() - fragment.touchDownTime
            }
            MotionEvent.ACTION_DOWN -> {
                fragment.touchDownTime = System.currentTimeMillis()
                // Every touch pauses progress first; nothing in this handler resumes it.
                fragment.pauseCurrentStory()
                return false
            }
        }
        return false
    }

    override fun onSwipeTop() {
        Toast.makeText(fragment.activity, "onSwipeTop", Toast.LENGTH_LONG).show()
    }

    override fun onSwipeBottom() {
        Toast.makeText(fragment.activity, "onSwipeBottom", Toast.LENGTH_LONG).show()
    }

    override fun onLongClick() {
    }

    override fun onClick(view: View) {
    }

}
