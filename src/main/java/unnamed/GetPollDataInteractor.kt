package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** A poll's results: stored ones while fresh, else the server's, else whatever is stored. */
class GetPollDataInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    fun execute(key: PollKey): Single<PollResult> =
        Single.defer { newsRepository.loadPollWithFallbackSingle(key) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
