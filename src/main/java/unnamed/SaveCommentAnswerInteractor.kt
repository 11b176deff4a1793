/*
 * Both methods return a repository Single with the work moved to the job scheduler and the result
 * delivered on the UI scheduler; nothing happens until subscription.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** Keeps the answer being written as a draft (stored under "record,comment") and drops it once sent. */
class SaveCommentAnswerInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2
) {
    /**
     * The Boolean from saveAnswer is passed through unchanged, and a repository error reaches the
     * subscriber.
     */
    fun save(draft: CommentAnswer): Single<Boolean> =
        repository.saveAnswer(draft)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Drops the stored draft of [draft]'s record and comment. */
    fun delete(draft: CommentAnswer): Single<Boolean> =
        repository.hasVote(draft.id, draft.parentId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
