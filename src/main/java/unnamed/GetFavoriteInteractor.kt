/*
 * Reads a stored page of favourites on the job scheduler and delivers it on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** A page of the reader's favourite articles (newest first), from the storage. [page] counts from 1. */
class GetFavoriteInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * defer postpones the repository call until subscription, so the storage is read on
     * jobScheduler and not on the caller's thread.
     */
    fun execute(page: Int, limit: Int): Single<List<Article>> =
        Single.defer { newsRepository.loadLocalNewsPage(page, limit) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
