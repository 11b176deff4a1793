/*
 * Implements each NewsProvider call as one NewsApiService request plus a map over its answer.
 * parse() turns responses into stored objects; an empty digest or empty details throws
 * DataNotFoundException. Empty list filters are sent as null. Loading stories also preloads their
 * images through NewsImageLoader as a side effect of success.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.news.data.response.SUCCESS
import ru.fenroria.news.lib.news.data.response.mapper.parse
import ru.fenroria.news.lib.news.data.response.mapper.toNewsItem
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject

/**
 * [NewsProvider] over the news content API. Answers that carry no data become
 * DataNotFoundException, so the repository falls back to what it has stored.
 */
class NewsProviderImpl(
    private val newsApiService: NewsApiService,
    private val requestFacade: RequestFacade,
    private val tokenAccessFacade: TokenAccessFacade,
    private val imageLoader: NewsImageLoader
) : NewsProvider {

    /**
     * There is nothing to prepare, so this completes at once.
     */
    override fun initialize(): Completable = Completable.complete()

    /**
     * A digest whose parse yields null fails with DataNotFoundException naming the id, instead of
     * emitting nothing.
     */
    override fun loadDigest(digestId: String, regionId: Int?): Single<ParsedDigestBundle> =
        newsApiService.getDigest(digestId, regionId)
            .map { it.parse(digestId) ?: throw DataNotFoundException("empty digest $digestId") }

    override fun loadNewsDetails(newsId: Long, alias: String?, regionId: Int): Single<NewsDetailsStoredObject> =
        newsApiService.getNewsDetails(newsId, alias, regionId)
            .map { it.parse() ?: throw DataNotFoundException("no news $newsId") }

    /**
     * Empty filter strings are passed as null. A limit of 0 or less falls back to the query's own
     * limit: for example, limit 0 with parameters.limit 20 requests 20.
     */
    override fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int, regionId: Int?): Single<List<NewsDetails>> =
        newsApiService.getNewsList(
            parameters.rubricName.ifEmpty { null },
            parameters.themeName.ifEmpty { null },
            parameters.tagName.ifEmpty { null },
            parameters.formatName.ifEmpty { null },
            parameters.queryText.ifEmpty { null },
            page,
            if (limit > 0) limit else parameters.limit,
            regionId
        ).map { response ->
            val data = response.result?.data
            // Only the first theme in the answer's meta is applied to every item; no themes gives
            // null.
            val theme = data?.meta?.themes?.firstOrNull()?.name
            // Null items are dropped, and a missing result or data gives an empty list rather than
            // an error.
            data?.data?.filterNotNull()?.map { it.toNewsItem(theme) } ?: emptyList()
        }

    /**
     * Reuses the details request with the alias as text and region 0, keeping only the URL; a
     * missing URL gives an empty string.
     */
    override fun loadNewsAlias(newsId: Long, alias: Int): Single<String> =
        newsApiService.getNewsDetails(newsId, alias.toString(), 0)
            .map { it.article?.detailsData?.urls?.url ?: "" }

    /**
     * The timestamp is widened to Long for the posts request, and the answer itself is discarded.
     * The value emitted is the device time in milliseconds when it arrived.
     */
    override fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long> =
        newsApiService.getNewPosts(newsId, timestamp.toLong())
            .map { System.currentTimeMillis() }

    /**
     * On success, the parsed stories' image links are handed to the preloader, dropping stories
     * without one. The raw response then passes on unchanged.
     */
    override fun loadStories(regionId: Int): Single<StoriesResponse> =
        newsApiService.getStories(regionId)
            .doOnSuccess { response ->
                imageLoader.preload(response.parse().mapNotNull { it.imageLink })
            }

    /**
     * Only a status equal to SUCCESS gives true; any other status is false, not an error.
     */
    override fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean> =
        newsApiService.voteNews(newsId, choiceId, vote)
            .map { it.status == SUCCESS }

    /**
     * The API takes imagePollId before regionId, the reverse of this method's order.
     */
    override fun loadImagesPoll(newsId: Long, regionId: Int, imagePollId: Long): Single<ImagesPollStoredObject> =
        newsApiService.getImagesPoll(newsId, imagePollId, regionId).map { it.parse() }

    /**
     * alias goes last in the API call.
     */
    override fun voteImagesPoll(newsId: Long, alias: Int, imagePollId: Long, choiceId: Long): Single<ImagesPollStoredObject> =
        newsApiService.voteImagesPoll(newsId, imagePollId, choiceId, alias).map { it.parse() }

    /**
     * Uses the same posts request as updateNewsTimestamp, but keeps the parsed answer.
     */
    override fun loadNewPosts(params: NewPostsParams): Single<NewsPostsStoredObject> =
        newsApiService.getNewPosts(params.getNewsId(), params.getAfter()).map { it.parse() }

    /**
     * Any 2xx status counts as accepted: for example, 204 gives true and 400 gives false.
     */
    override fun sendMistake(params: MistakeParams): Single<Boolean> =
        newsApiService.sendMistake(params.newsId, params.text, params.comment, params.link)
            .map { it.status in 200..299 }

    /**
     * The single parsed result is wrapped in a one-element list.
     */
    override fun loadPollResults(key: PollKey): Single<List<PollResultStoredObject>> =
        newsApiService.getPollResults(key.pollId).map { listOf(it.parse(key.pollId)) }

    /**
     * The answers are joined with commas, so [3, 7] is sent as "3,7".
     */
    override fun sendPollAnswer(params: PollAnswerParams): Single<PollResultStoredObject> =
        newsApiService.sendPollAnswer(params.getPollId(), params.answers.joinToString(","))
            .map { it.parse(params.getPollId()) }

    /**
     * A null parse completes the Maybe empty instead of failing.
     */
    override fun loadMenu(regionId: Int?): Maybe<MenuStoredObject> =
        newsApiService.getMenu(regionId).flatMapMaybe { response -> response.parse()?.let { Maybe.just(it) } ?: Maybe.empty() }
}
