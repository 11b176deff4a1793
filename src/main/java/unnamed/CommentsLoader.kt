/*
 * Fetches comments from the repository as a Single, subscribing on the job scheduler and
 * delivering the result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class CommentsLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: AuthRepository
) {

    fun loadComments(): Single<String> {
        return commentsRepository.comments()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler);
    }

}
