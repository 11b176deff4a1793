/*
 * Counts attachments of a view. Only when the count moves between zero and one does it invalidate
 * the view and notify each Trackable view in its hierarchy.
 */
package unnamed

import android.view.View
import androidx.core.view.allViews

class VisibilityCounter : ViewAttachListener {

    private var visibilityCount: Int = 0

    override fun isAttached(): Boolean
        = visibilityCount != 0

    override fun onViewAttached(view: View) {
        visibilityCount++
        if (visibilityCount == 1) {
            notifyVisibilityChanged(view)
        }
    }

    override fun onViewDetached(view: View) {
        // Detaches at zero are ignored, so the count never goes below zero.
        if (visibilityCount > 0) {
            visibilityCount--
            if (visibilityCount == 0) {
                notifyVisibilityChanged(view)
            }
        }
    }

    private fun notifyVisibilityChanged(view: View) {
        view.invalidate()
        // allViews covers the view itself and all its descendants.
        view.allViews.filter(TrackableFilter)
                .forEach {
                    (it as Trackable).onVisibilityChanged()
                }
    }

    private object TrackableFilter : (Any) -> Boolean {
        override fun invoke(value: Any) = value is Trackable
    }
}
