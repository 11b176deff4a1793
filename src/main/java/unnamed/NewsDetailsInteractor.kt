package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * An article for its screen: from the storage when it holds the whole article, else from the
 * server (stored first). Work runs on [jobScheduler], results arrive on [uiScheduler].
 */
class NewsDetailsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {

    /** [params]: the news id (pageKey), its alias (query) and the region (page); expanded asks the server again. */
    fun loadDetails(params: ListParams): Single<NewsContainer> =
        newsRepository.loadNewsContainer(params)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /**
     * Records that the reader opened the article (its place in the reading history): the server
     * is asked for the article's posts since [sinceSeconds], then the visit time is stored.
     */
    fun markVisited(newsId: Long, sinceSeconds: Int): Single<Long> =
        Single.defer { newsRepository.updateNewsTimestamp(sinceSeconds, newsId) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /**
     * A vote in the article's picture poll: the poll with the server's new counts (as stored);
     * offline it fails.
     */
    fun voteImagesPoll(newsId: Long, regionId: Int, pollId: Long, answerId: Long): Single<ImagesPollItem?> =
        Single.defer { newsRepository.loadImagesPoll(newsId, regionId, pollId, answerId) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
