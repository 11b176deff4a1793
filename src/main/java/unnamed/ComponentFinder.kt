/*
 * Casts the activity's profile component to the type asked for, giving null when the cast fails.
 */
package unnamed

import android.app.Activity

/** Finds the app's profile component as the screen's injector of type [T] (null if it is not one). */
object ComponentFinder {
    inline fun <reified T> find(activity: Activity): T? = ProfileComponentHolder.getComponent(activity) as? T
}
