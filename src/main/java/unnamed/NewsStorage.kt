/*
 * Declares synchronous storage calls that return plain values rather than Rx sources. They run on
 * the caller's thread, so the caller decides where any blocking happens. Most writes report their
 * outcome as a Boolean. updatePollResult, addPosts, updatePollAnswers, setUserVote, cacheNewsList
 * and deleteOldNews return nothing, so their success cannot be read from a result. Lists are read
 * a page at a time by page and limit, or by a whole params object.
 */
package unnamed

import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject

/**
 * The news store (RealmNewsStorage): stories, articles with their local state (favourite, visits,
 * votes, polls), stored lists, and the digest (layout, informers, photos and videos of the day,
 * supercovers, opinions). Reads answer an empty value instead of failing.
 */
interface NewsStorage {

    fun syncStories(response: StoriesResponse, bannerId: Int): Boolean

    /**
     * The only read wrapped in SingleResult; the others hand their value back directly.
     */
    fun getStories(): SingleResult<List<Story>>

    fun deleteAllStories(): Boolean

    fun markStoryViewed(storyId: Long, slideCount: Int): Boolean

    fun sentReaction(slideId: Long, status: String): Boolean

    fun setFavorite(newsId: Long, isFavorite: Boolean): Boolean

    /**
     * The caller supplies the timestamp, and getLastVisitedTimeStamp later reads it back as a
     * Long.
     */
    fun markNewsVisited(newsId: Long, timeStamp: Long): Boolean

    fun getLastVisitedTimeStamp(newsId: Long): Long

    fun isNewsUnvisited(newsId: Long): Boolean

    fun deleteOldNews()

    fun getNewsList(params: NewsListQuery, page: Int, limit: Int): List<Article>

    /**
     * Both keys are nullable, so a caller may pass only one of them.
     */
    fun getNewsDetails(newsId: Long?, alias: String?): NewsContainer

    fun saveDigestBundle(bundle: ParsedDigestBundle): Boolean

    fun savePollResults(results: List<PollResultStoredObject>, newsId: Long): Boolean

    fun updatePollResult(result: PollResultStoredObject, newsId: Long)

    fun getPollResult(newsId: Long, pollId: String): PollResult

    /**
     * The one read here with a nullable result, so callers must handle having no stored digest.
     */
    fun getDigest(params: DigestParams): DigestConfig?

    fun updateNewsDetails(newsDetails: NewsDetailsStoredObject): Boolean

    fun addPosts(newsId: Long, newPosts: NewsPostsStoredObject)

    fun updatePollAnswers(newsId: Long, pollImages: ImagesPollStoredObject)

    fun updatePollImages(newsId: Long): ImagesPollItem

    fun getUserVote(newsId: Long): String

    fun setUserVote(newsId: Long, vote: String, count: Boolean)

    fun getPhotoOfTheDay(rubric: String, limit: Int): List<ArticleItem>

    fun getVideoOfTheDay(rubric: String, limit: Int): List<ItemEntry>

    fun getSupercovers(): List<SavedNewsItem>

    fun getStoriesSummary(): DigestStatus

    fun getDashboardInfo(): SettingsState

    fun getFavorites(page: Int, limit: Int): List<Article>

    /**
     * The list is stored under the same NewsListQuery type that getNewsList reads by.
     */
    fun cacheNewsList(newsList: List<Article>, params: NewsListQuery)

    fun getPathNews(params: NewsListParams): List<Article>

    fun getOpinions(): List<NewsSource>

    fun getRecentlyVisited(page: Int, limit: Int): List<Article>

    /** The short address (alias) stored for an article, "" when none. */
    fun getNewsAlias(newsId: Long): String

    fun saveNewsAlias(newsId: Long, alias: String): Boolean
}
