/*
 * Requests a comment's status from the repository as a Single, running the request on the job
 * scheduler and delivering the Boolean on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single

class CommentStatusUseCase(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val commentsRepository: CommentsRepository2
) {

    fun checkComment(comment: Comment): Single<Boolean> {
        return commentsRepository.requestCommentStatus(comment)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

}
