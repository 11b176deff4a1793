/*
 * An immutable pair of values read through explicit getters.
 */
package unnamed

/** A request for an online article's posts newer than [after] (ms). */
class NewPostsParams(private val newsId: Long, private val after: Long) {

    fun getNewsId(): Long = newsId

    fun getAfter(): Long = after
}
