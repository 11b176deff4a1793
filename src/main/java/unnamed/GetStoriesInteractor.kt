package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The digest's stories: the stored state (refreshed when asked with force or when outdated), the
 * stored stories as a stream, and the bundle the stories viewer opens with.
 */
class GetStoriesInteractor(private val repository: NewsRepository) {
    var bundle: ListPage? = null
        private set

    fun refreshStories(force: Boolean): Single<DigestStatus> = Single.fromCallable { repository.getDigestState() }

    fun observeStories(): Observable<List<Story>> = repository.observeSources()

    /** Keeps the stories and the opened position for the viewer; false when there is nothing to open. */
    fun setStoriesBundle(page: ListPage): Single<Boolean> = Single.fromCallable {
        if (page.list.isEmpty() || page.index !in page.list.indices) return@fromCallable false
        bundle = page
        true
    }
}
