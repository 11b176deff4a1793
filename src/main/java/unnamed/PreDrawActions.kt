/*
 * Defers an action to the view's next pre-draw pass through a listener that removes itself.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Runs an action once, before the next draw of a view (DivKit: doOnPreDraw). */
object PreDrawActions {
    @JvmStatic
    fun add(view: View, action: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed before the action runs, so a redraw the action triggers
                // cannot run it again. Returning true lets this draw go ahead.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action.run()
                return true
            }
        })
    }
}
