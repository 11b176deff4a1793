/*
 * Sends one vote string for an article through the repository's poll-vote call and reports whether
 * it was accepted.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** The reader's vote for an article (its footer's reactions): true when the server took it. */
class SendUserVoteInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * The poll id argument is always 0 here. The repository call is deferred to subscription, runs
     * on jobScheduler, and is observed on uiScheduler.
     */
    fun execute(newsId: Long, vote: String): Single<Boolean> =
        Single.defer { newsRepository.sendPollVote(newsId, 0, vote) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
