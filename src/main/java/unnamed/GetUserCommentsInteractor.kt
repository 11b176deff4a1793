package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** The user's own comments: pages from the server and the stored list (jobs on [jobScheduler]). */
class GetUserCommentsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2
) {
    /** Appends [comments] to the stored list. */
    fun add(comments: Collection<CommentEntity>) = repository.cacheComments(comments)

    /** Replaces the stored list with [comments]. */
    fun remove(comments: Collection<CommentEntity>) = repository.cacheAnswers(comments)

    /** Page [page] of [size] comments of user [id] in region [flag]. */
    fun load(id: Long, page: Int, size: Int, flag: Int): Single<CommentsPage> =
        repository.getComments(id, page, size, flag)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
