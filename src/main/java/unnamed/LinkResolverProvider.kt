/*
 * Holds no state. Each call delegates to ResourceProviderFactory.create with the given context.
 */
package unnamed

import android.content.Context

/** Gives a screen the navigation controller that opens news, lists and links from it. */
object LinkResolverProvider {
    fun from(context: Context): NavigationController = ResourceProviderFactory.create(context)
}
