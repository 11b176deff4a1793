/*
 * Routes story operations to two repositories. Refreshing, observing and reacting go through the
 * news repository on the job scheduler, with results on the UI scheduler. The opened page is
 * stored in and read from the media repository with no scheduler. loadStories, state, loadPages
 * and getStory all see the page last stored by setStoriesBundle, or an empty page before any was
 * stored; getStory fails with NoSuchElementException when the id is not on that page. Views and
 * reactions use the same repository call and differ only in the status string.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The stories: the digest's strip (fetched through the news repository and kept in the news
 * realm), the page of stories the reader opened (kept in the media repository for the viewer),
 * and the reader's views and reactions (stored with the story's slides).
 */
class GetStoriesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository,
    private val mediaRepository: MediaRepository
) {

    /** Fetches the region's stories (when the stored ones are old, or [force]); true when fetched. */
    fun refreshStories(force: Boolean): Single<Boolean> =
        newsRepository.buildDigestStatus(force).subscribeOn(jobScheduler).observeOn(uiScheduler)

    /** The stored stories, again on each change. */
    fun observeStories(): Observable<List<Story>> =
        newsRepository.observeSources().subscribeOn(jobScheduler).observeOn(uiScheduler)

    /** Keeps the opened page for the viewer; true when it has a story at its index. */
    fun setStoriesBundle(page: ListPage): Single<Boolean> = Single.fromCallable {
        // Rejects an index outside the list, such as 3 in a three-story list, and leaves the
        // stored page as it was. The whole callable runs on the subscribing thread, since no
        // scheduler is set.
        if (page.index !in page.list.indices) return@fromCallable false
        // Stored only after the index check, so the viewer never receives a page whose index has
        // no story.
        mediaRepository.saveStoriesBundle(page)
        true
    }

    /** The page of stories the viewer shows (empty when none was opened). */
    fun loadStories(): ListPage = mediaRepository.storiesBundle() ?: ListPage(0, emptyList())

    /** The page the reader opened (the stories container's state). */
    val state: ListPage get() = loadStories()

    /** The opened page, for the stories container. */
    fun loadPages(): Single<ListPage> = Single.fromCallable { loadStories() }

    /** A story of the opened page by its id (an error when it is not there). */
    fun getStory(storyId: Long): Single<Story> =
        Single.fromCallable { loadStories().list.first { it.id == storyId } }

    /** The reader's reaction to a slide (the stories container's name for [sendReaction]). */
    fun updateStatus(storyId: Long, status: String): Single<Boolean> = sendReaction(storyId, status)

    /** The reader saw slide [position] of the story whose slide id is [storyId]. */
    fun sendView(storyId: Long, position: Int): Single<Boolean> =
        newsRepository.sentReaction(storyId, VIEWED).subscribeOn(jobScheduler).observeOn(uiScheduler)

    /** The reader's reaction to a slide. */
    fun sendReaction(storyId: Long, status: String): Single<Boolean> =
        newsRepository.sentReaction(storyId, status).subscribeOn(jobScheduler).observeOn(uiScheduler)

    companion object {
        // The status that sendView sends; the slide position is not part of the request.
        const val VIEWED = "viewed"
    }
}
