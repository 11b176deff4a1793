/*
 * Sets or clears an article's favourite flag through the repository and reports whether the flag
 * changed.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** Puts an article into the favourites or takes it out (in the storage); answers whether it changed. */
class SetFavoriteNewsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * defer delays the repository call until subscription, so it runs on jobScheduler. The Boolean
     * is delivered on uiScheduler.
     */
    fun execute(request: SetFavoriteRequest): Single<Boolean> =
        Single.defer { newsRepository.setNewsFlagPublic(request.newsId, request.isFavorite) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
