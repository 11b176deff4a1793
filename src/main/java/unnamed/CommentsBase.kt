/*
 * Lists what other modules take from the comments component. commentsProvider defaults to whatever
 * commentsRepository returns, so implementers supply only three methods.
 */
package unnamed

/** What the comments component hands to other modules (the profile's commentator and answers screens). */
interface CommentsBase {
    /** The comments facade the screens use. */
    fun commentsRepository(): CommentsRepository3

    /** The same facade, under the name the profile settings read it by. */
    fun commentsProvider(): CommentsRepository3 = commentsRepository()

    /** The comments repository itself (threads, user comments, answers, drafts). */
    fun repository(): CommentsRepository2

    fun commentsStore(): CommentsStore
}
