/*
 * Returns the news component for an activity, as the activity's baseApp() yields it.
 */
package unnamed

import android.app.Activity

/** The stories pages' component (`ComponentProvider.getComponent(activity)`): the news component of the app. */
object ComponentProvider {
    fun getComponent(activity: Activity): NewsComponent? = activity.baseApp()
}
