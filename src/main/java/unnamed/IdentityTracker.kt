/*
 * Window info tracker decorator that returns the given tracker unchanged and adds no behaviour.
 */
package unnamed

import androidx.window.layout.WindowInfoTracker as Tracker
import androidx.window.layout.WindowInfoTrackerDecorator as Transformer

private object IdentityTracker : Transformer {

    override fun decorate(tracker: Tracker): Tracker {
        return tracker
    }

}
