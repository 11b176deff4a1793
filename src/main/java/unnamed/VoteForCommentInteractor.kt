/*
 * Forwards the vote to the comments repository, running it on the job scheduler and delivering the
 * result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** Votes for a comment (record, comment, vote, region); true once the server counted it. */
class VoteForCommentInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2
) {
    /**
     * The arguments pass through unchanged.
     */
    fun vote(recordId: Long, commentId: Long, vote: CommentVote, regionId: Int): Single<Boolean> =
        repository.voteForComment(recordId, commentId, vote, regionId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
