/*
 * Declares the news data operations the interactors call and holds no logic of its own. Almost
 * every method returns an RxJava source, so nothing runs until a caller subscribes, and results
 * and errors arrive there. A Single gives exactly one value, a Maybe may complete with no value,
 * and an Observable can emit several values over time. getDigestState is the one method that
 * answers directly.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The news data as the interactors see it (NewsRepositoryImpl): the digest's layout and sections,
 * stored and fetched lists, articles with their polls, posts and votes, stories, mistake reports.
 */
interface NewsRepository {

    /**
     * An Observable, so subscribers may receive further story lists after the first one and keep
     * listening until they dispose.
     */
    fun observeSources(): Observable<List<Story>>

    /** The videos of the day of a rubric. */
    fun loadRubricInfo(rubricName: String, version: Int): Single<RubricInfo>

    fun loadImagesPoll(newsId: Long, alias: Int, imagePollId: Long, choiceId: Long): Single<ImagesPollItem?>

    /** The reader's favourites, a page at a time. */
    fun loadLocalNewsPage(readIds: Int, version: Int): Single<List<NewsDetails>>

    /**
     * A Maybe, so a subscriber must handle plain completion with no result as well as a value.
     */
    fun loadNewPosts(newPostsParams: NewPostsParams): Maybe<NewPostsResult>

    fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long>

    fun hasSavedItem(newsId: Long): Single<Boolean>

    fun sendMistake(mistakeParams: MistakeParams): Single<Boolean>

    /** The photos of the day of a rubric. */
    fun loadRubricPageRemote(rubricName: String, version: Int): Single<PollList>

    fun loadNewsAlias(newsId: Long, alias: Int): Single<String>

    fun checkNewsRead(newsId: Long, alias: Int): Single<Boolean>

    fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean>

    /** Marks an article as a favourite (or not). */
    fun setNewsFlagPublic(newsId: Long, flag: Boolean): Single<Boolean>

    /** The articles read last, a page at a time. */
    fun loadNewsRangeOnline(alias: Int, version: Int): Single<List<NewsDetails>>

    fun loadSavedNewsItems(): Single<List<SavedNewsItem>>

    /**
     * An Observable, so one set of params can yield several DigestConfig values in turn.
     */
    fun loadDigestConfigs(params: DigestParams): Observable<DigestConfig>

    fun sendPollAnswer(pollParams: PollAnswerParams): Single<PollResult>

    fun loadStoredNewsList(newsListParams: NewsListParams): Single<NewsListResult>

    fun sentReaction(newsId: Long, status: String): Single<Boolean>

    /**
     * A Maybe, so no count may arrive; a subscriber must handle completion without a value.
     */
    fun loadDigestCount(): Maybe<Int>

    /**
     * Returns a plain value rather than an Rx source, so it runs on the calling thread.
     */
    fun getDigestState(): DigestStatus

    fun loadSourcesList(): Single<List<NewsSource>>

    fun loadSettingsState(): Single<SettingsState>

    fun loadPollWithFallbackSingle(pollParams: PollKey): Single<PollResult>

    fun buildDigestStatus(newsStatus: Boolean): Single<Boolean>

    fun loadNewsContainer(params: ListParams): Single<NewsContainer>

    /** The reader's stored vote on article [newsId] ("" when none). */
    fun getDescription(newsId: Long, page: Int): Single<String>

    fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>>

    /** Whether an interstitial ad may be shown over this article (not over commercial or adult ones). */
    fun canShowAdFor(articleId: Long): Single<Boolean>
}
