/*
 * Passes the activity to InjectorLocator and returns its answer, null included.
 */
package unnamed

import android.app.Activity

/** The news component of a screen's application (see [InjectorLocator]). */
object Injector {

    fun componentFor(activity: Activity): NewsComponent? = InjectorLocator.find(activity)
}
