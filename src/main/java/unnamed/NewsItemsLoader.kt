/*
 * Loads one page of news from the repository with a default NewsListQuery. The load runs on
 * jobScheduler and the result is delivered on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Класс предназначен для загрузки набора новостей
 * */
internal class NewsItemsLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: NewsRepository
) {
    fun fetchItems(page: Int, pageSize: Int): Single<List<NewsDetails>> {
        return repository.loadNewsList(NewsListQuery(), page, pageSize)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
