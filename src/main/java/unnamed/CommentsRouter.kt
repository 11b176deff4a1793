/*
 * Navigation the comment screens ask of their host: a record's comments screen, or a commentator's
 * profile by user and region.
 */
package unnamed

/** A host that opens a record's full comments screen and a commentator's profile (the main activity). */
interface CommentsRouter {
    fun openComments(router: Router, params: CommentsScreenParams, fromList: Boolean)

    fun openProfile(userId: Long, regionId: Int)
}
