/*
 * Contract for the server calls that the repository makes. Every call is an Rx source: Single for
 * one answer, Maybe for the menu (which may have none) and Completable for setup. Results are
 * stored objects, domain lists or flags, and caching is left to the caller.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject

/**
 * The news server as NewsRepositoryImpl sees it: each call asks the server and hands back what it
 * answered, mapped to the stored objects (or the domain items) the repository keeps.
 */
interface NewsProvider {

    /** Prepares the provider (session data for signed calls); the repository starts it once. */
    fun initialize(): Completable

    /** The digest (the front page) [digestId] of the region, as the objects to store. */
    fun loadDigest(digestId: String, regionId: Int? = null): Single<ParsedDigestBundle>

    /**
     * Loads one article by id, with an optional alias and the region, as the object to store.
     */
    fun loadNewsDetails(newsId: Long, alias: String?, regionId: Int): Single<NewsDetailsStoredObject>

    /**
     * page and limit select a page of the query's list; the result is domain items, not stored
     * objects.
     */
    fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int, regionId: Int? = null): Single<List<NewsDetails>>

    /**
     * Resolves an article's URL from a numeric alias; the answer is a URL string.
     */
    fun loadNewsAlias(newsId: Long, alias: Int): Single<String>

    /**
     * timestamp is the time in seconds since which posts are asked for. The result is the visit
     * time to store.
     */
    fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long>

    /** The region's stories as the server sent them (the store parses and syncs them). */
    fun loadStories(regionId: Int): Single<StoriesResponse>

    /**
     * The answer is a flag: true when the server reports success for the vote.
     */
    fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean>

    /**
     * Fetches an article's picture poll as the object to store.
     */
    fun loadImagesPoll(newsId: Long, regionId: Int, imagePollId: Long): Single<ImagesPollStoredObject>

    /**
     * Sends the chosen answer and returns the poll with its updated state.
     */
    fun voteImagesPoll(newsId: Long, alias: Int, imagePollId: Long, choiceId: Long): Single<ImagesPollStoredObject>

    /** The posts of an online article newer than the params' time. */
    fun loadNewPosts(params: NewPostsParams): Single<NewsPostsStoredObject>

    /** Sends a mistake report; true when the server took it. */
    fun sendMistake(params: MistakeParams): Single<Boolean>

    /** The current results of a poll of an article. */
    fun loadPollResults(key: PollKey): Single<List<PollResultStoredObject>>

    /** Sends a reader's answers to a poll; the answer is the poll's new results. */
    fun sendPollAnswer(params: PollAnswerParams): Single<PollResultStoredObject>

    /** The region's menu (rubrics, themes, hot news) to store; none when the server sends no rubrics. */
    fun loadMenu(regionId: Int?): Maybe<MenuStoredObject>
}
