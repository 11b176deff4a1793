/*
 * Fetches the comment rules text on the job scheduler and delivers it on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** The comment rules text (HTML) from the comments server. */
class GetCommentRulesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2
) {
    /**
     * The schedulers apply to each subscription; repository errors reach the subscriber unchanged.
     */
    fun getRules(): Single<String> =
        repository.getCommentsText()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
