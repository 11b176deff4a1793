/*
 * Forwards to ProfileComponentHolder and returns null when no component can be built.
 */
package unnamed

import android.app.Activity

/** Finds the profile component for the answers tab. */
object ProfileComponentFinder {
    fun find(activity: Activity): ProfileComponent? = ProfileComponentHolder.getComponent(activity)
}
