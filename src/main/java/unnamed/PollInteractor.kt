/*
 * Loads a poll through the repository's fallback loader, subscribing on the job scheduler and
 * delivering the result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class PollInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository,
) {
    fun observePoll(pollParams: PollKey): Single<PollResult> = newsRepository
        .loadPollWithFallbackSingle(pollParams)
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
