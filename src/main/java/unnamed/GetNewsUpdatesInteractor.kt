/*
 * Fetches an article's posts published after a given time and caps how many are returned.
 */
package unnamed

import io.reactivex.Observable

/** An online article's new posts: those published after [getUpdates]'s time, at most pageSize of them (0: all). */
class GetNewsUpdatesInteractor(private val repository: NewsRepository) {

    /**
     * Trims the list but keeps the server's time stamp; for example, 12 posts with pageSize 10
     * leave the first 10.
     */
    fun getUpdates(newsId: Long, pageSize: Int, after: Long): Observable<NewPostsResult> =
        repository.loadNewPosts(NewPostsParams(newsId, after))
            .map { if (pageSize > 0 && it.posts.size > pageSize) NewPostsResult(it.posts.take(pageSize), it.timeStamp) else it }
            .toObservable()
}
