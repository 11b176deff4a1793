/*
 * Wraps one TopComments and exposes it through a single getter.
 */
package unnamed

/** The article page's row of its top comments (the groups the server ranked). */
class TopCommentsBlockItem(private val topComments: TopComments) {
    fun getTopComments(): TopComments = topComments
}
