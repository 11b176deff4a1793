/*
 * Converts stored posts with toNewsPosts and keeps the stored timestamp; null posts become an
 * empty list, so the result list is never null.
 */
package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject

/** New posts as the server sent them, as the article screen shows them. */
object NewPostsMapper {

    fun toResult(stored: NewsPostsStoredObject): NewPostsResult =
        NewPostsResult(stored.posts?.toNewsPosts() ?: emptyList(), stored.timeStamp)
}
