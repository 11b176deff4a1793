/*
 * Delegates straight to ResourceProviderFactory.create with the given context and returns whatever
 * that factory builds.
 */
package unnamed

import android.content.Context

/** The favourites' way to the navigation controller that opens their news. */
object NewsStorages {
    fun create(context: Context): NavigationController = ResourceProviderFactory.create(context)
}
