/*
 * Reads and changes an article's favourite flag through NewsRepository, doing the storage work on
 * jobScheduler and delivering answers on uiScheduler. setFavorite publishes FavoriteChanged only
 * when the repository answers true, and since this comes after observeOn, the publish runs on
 * uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Whether an article is among the reader's favourites, and adding it or taking it out (kept in the
 * storage); a change is published on the app's event stream, [events] (the favourites list hears it).
 */
class FavoriteStateInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * Set from outside; while it is null, changes still reach storage but nothing is published.
     */
    var events: EventSink? = null

    /**
     * defer puts off the repository call until subscription, so the call runs on jobScheduler
     * rather than on the caller's thread.
     */
    fun isFavorite(newsId: Long): Single<Boolean> =
        Single.defer { newsRepository.hasSavedItem(newsId) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Answers whether the storage took the change (the article must have been opened, so stored). */
    fun setFavorite(newsId: Long, favorite: Boolean): Single<Boolean> =
        Single.defer { newsRepository.setNewsFlagPublic(newsId, favorite) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { done -> if (done) events?.publish(FavoriteChanged(newsId, favorite)) }
}
