/*
 * One-method contract for passing a filter string to the picture poll.
 */
package unnamed

/** The picture poll's filter of answers (an empty string shows them all). */
interface PollImagesController {
    fun setFilter(filter: String)
}
