/*
 * Stores the last string passed to setFilter, which callers read through filter. It starts out
 * empty.
 */
package unnamed

/** The picture poll's answer filter (DependencyModule2's PollImagesController): keeps the filter set last. */
class UserVoteHandler(private val sendUserVoteInteractor: SendUserVoteInteractor) : PollImagesController {

    /**
     * Public to read but private to write, so only setFilter changes it.
     */
    var filter: String = ""
        private set

    override fun setFilter(filter: String) {
        this.filter = filter
    }
}
