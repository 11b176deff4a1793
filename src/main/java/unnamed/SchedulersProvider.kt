/*
 * Delegates to ResourceProviderFactory, so the controller gets the application context.
 */
package unnamed

import android.content.Context

/** The history's way to the navigation controller that opens its news. */
object SchedulersProvider {
    fun from(context: Context): NavigationController = ResourceProviderFactory.create(context)
}
