package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** Whether an article is among the reader's favourites, and adding it or taking it out (kept in the storage). */
class FavoriteStateInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {

    fun isFavorite(newsId: Long): Single<Boolean> =
        Single.defer { newsRepository.hasSavedItem(newsId) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Answers whether the storage took the change (the article must have been opened, so stored). */
    fun setFavorite(newsId: Long, favorite: Boolean): Single<Boolean> =
        Single.defer { newsRepository.setNewsFlagPublic(newsId, favorite) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
