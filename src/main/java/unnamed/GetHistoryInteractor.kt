/*
 * Reads a stored page of opened articles on the job scheduler and delivers it on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** A page of the articles the reader opened, last opened first, from the storage. [page] counts from 1. */
class GetHistoryInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * defer delays the repository call until subscription, so the read runs on jobScheduler.
     */
    fun getHistory(page: Int, pageSize: Int): Single<List<Article>> =
        Single.defer { newsRepository.loadNewsRangeOnline(page, pageSize) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /**
     * Same result as getHistory with the same paging; both names are kept for their callers.
     */
    fun execute(page: Int, pageSize: Int): Single<List<Article>> = getHistory(page, pageSize)
}
