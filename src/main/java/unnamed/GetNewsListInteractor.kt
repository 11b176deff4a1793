/*
 * Wraps the repository's news list call with fixed threading.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * One page of a news list (a rubric, theme, tag, format or a search text) from the repository:
 * the server's page when online (kept in the store), the stored one offline. Loads on the job
 * scheduler, answers on the UI one.
 */
class GetNewsListInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * The repository chooses between server and stored pages; this method passes the query and
     * paging through unchanged and only sets the schedulers.
     */
    fun getNewsList(params: NewsListQuery, page: Int, pageSize: Int): Single<List<Article>> =
        newsRepository.loadNewsList(params, page, pageSize)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
