/*
 * Newest-first ordering of live posts, done in place.
 */
package unnamed

/** List helpers of the live posts (the object `CollectionUtils`; CollectionUtils.kt holds the top-level list helpers). */
object CollectionUtils {

    /** Sorts posts newest first by their publication time (ISO text, so text order is time order). */
    fun orderByDate(posts: MutableList<NewsPost>) {
        // The sort is stable: posts with equal publishAt keep their order.
        posts.sortByDescending { it.publishAt }
    }
}
