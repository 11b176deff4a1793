/*
 * Uses the application context, so the controller holds no activity beyond the activity's life.
 */
package unnamed

import android.content.Context

/** Builds the news screens' navigation helper on the application context. */
object ResourceProviderFactory {
    fun create(context: Context): NavigationController = NavigationController(context.applicationContext)
}
