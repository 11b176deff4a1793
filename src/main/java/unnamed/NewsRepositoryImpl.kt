/*
 * Combines a local news store with a remote provider to serve stories, news details, polls,
 * digests and ad checks as RxJava streams. Most methods check NetworkManager.isOnline() first.
 * They then either call NewsProvider and write its result into NewsStorage, or answer from storage
 * alone. Several reread storage after a write, so callers get the stored form rather than the
 * network payload. Digest configs are read cache-first and then refreshed, with the refreshing
 * flag carrying the cache step's verdict to the refresh step. Many network failures become false,
 * empty or default values instead of errors.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject

class NewsRepositoryImpl(
    private val newsStorage: NewsStorage,
    private val newsProvider: NewsProvider,
    private val networkManager: NetworkManager,
    private val migrationStorage: CityRegionStore,
    private val preferencesFacade: PreferencesFacade
) : NewsRepository {

    // Set when the digest config is missing or outdated, so the next request fetches it again
    @Volatile
    private var refreshing = false

    /**
     * Because this runs on the io scheduler, the constructor returns before initialization ends,
     * and no method here waits for it.
     */
    init {
        // Initialization starts at construction; its result is not observed and errors are ignored.
        newsProvider.initialize()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun observeSources(): Observable<List<Story>> {
        return newsStorage.getStories().toObservable()
    }

    override fun loadRubricInfo(rubricName: String, version: Int): Single<RubricInfo> {
        return Single.fromCallable { newsStorage.getVideoOfTheDay(rubricName, version) }
            .map { RubricInfo(it, 0) }
    }

    override fun loadImagesPoll(
        newsId: Long,
        alias: Int,
        imagePollId: Long,
        choiceId: Long
    ): Single<ImagesPollItem?> {
        // Single.just evaluates isOnline() when this method is called, not at subscription, so a
        // Single kept and subscribed later uses the earlier connectivity answer; every method here
        // that starts this way behaves the same. Offline yields null.
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    // A failed vote is replaced by an empty stored object, so the caller still
                    // gets the poll images read by updatePollImages. A successful vote first
                    // writes its answers to storage.
                    newsProvider.voteImagesPoll(newsId, alias, imagePollId, choiceId)
                        .doOnSuccess { storedObject -> newsStorage.updatePollAnswers(newsId, storedObject) }
                        .onErrorReturn { ImagesPollStoredObject() }
                        .map<ImagesPollItem?> { newsStorage.updatePollImages(newsId) }
                } else {
                    Single.just(null)
                }
            }
    }

    override fun loadLocalNewsPage(readIds: Int, version: Int): Single<List<NewsDetails>> {
        return Single.fromCallable { newsStorage.getFavorites(readIds, version) }
    }

    override fun loadNewPosts(newPostsParams: NewPostsParams): Maybe<NewPostsResult> {
        // Emits nothing when offline or when the provider returns null or empty posts. Otherwise
        // the posts are added to storage under the request's news id before being mapped.
        return Single.just(networkManager.isOnline())
            .filter { it }
            .flatMap {
                newsProvider.loadNewPosts(newPostsParams)
                    .filter { posts -> !posts.posts.isNullOrEmpty() }
                    .doOnSuccess { posts -> newsStorage.addPosts(newPostsParams.getNewsId(), posts) }
                    .map { NewPostsMapper.toResult(it) }
            }
    }

    override fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long> {
        return newsProvider.updateNewsTimestamp(timestamp, newsId)
            .doOnSuccess { result -> newsStorage.markNewsVisited(newsId, result) }
    }

    override fun hasSavedItem(newsId: Long): Single<Boolean> {
        // Storage is read immediately on the calling thread, so a storage exception is thrown from
        // this call instead of being delivered as an error.
        return Single.just(newsStorage.getNewsDetails(newsId, null).news.isFavorite)
    }

    override fun sendMistake(mistakeParams: MistakeParams): Single<Boolean> {
        // Unlike the vote methods, being offline is reported as NoInternetConnectionException
        // rather than as false.
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    newsProvider.sendMistake(mistakeParams)
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
    }

    override fun loadRubricPageRemote(rubricName: String, version: Int): Single<PollList> {
        return Single.fromCallable { newsStorage.getPhotoOfTheDay(rubricName, version) }
            .map { PollList(it, 0) }
    }

    override fun loadNewsAlias(newsId: Long, alias: Int): Single<String> {
        return Single.just(networkManager.isOnline())
            .flatMap {
                // The stored alias is read at subscription, and the provider is asked only when it
                // is empty and the device is online. For example, a stored "abc" returns "abc"
                // with no network call, while an empty stored alias while online returns the
                // remote text. That text is saved only if it is non-empty.
                val existing = newsStorage.getNewsAlias(newsId)
                if (existing.isEmpty() && it) {
                    newsProvider.loadNewsAlias(newsId, alias)
                        .doOnSuccess { aliasText ->
                            if (aliasText.isNotEmpty()) {
                                newsStorage.saveNewsAlias(newsId, aliasText)
                            }
                        }
                } else {
                    Single.just(existing.toString())
                }
            }
    }

    override fun checkNewsRead(newsId: Long, alias: Int): Single<Boolean> {
        return Single.fromCallable { !newsStorage.isNewsUnvisited(newsId) }
    }

    override fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean> {
        return Single.just(networkManager.isOnline())
            .flatMap {
                // Offline returns false without an error; the vote is written to storage only when
                // the server reports success.
                if (it) {
                    newsProvider.sendPollVote(newsId, choiceId, vote)
                        .doOnSuccess { success ->
                            if (success) {
                                newsStorage.setUserVote(newsId, vote, true)
                            }
                        }
                } else {
                    Single.just(false)
                }
            }
    }

    override fun setNewsFlagPublic(newsId: Long, flag: Boolean): Single<Boolean> {
        return Single.fromCallable { newsStorage.setFavorite(newsId, flag) }
    }

    override fun loadNewsRangeOnline(alias: Int, version: Int): Single<List<NewsDetails>> {
        return Single.fromCallable { newsStorage.getRecentlyVisited(alias, version) }
    }

    override fun loadSavedNewsItems(): Single<List<SavedNewsItem>> {
        return Single.fromCallable { newsStorage.getSupercovers() }
    }

    override fun loadDigestConfigs(params: DigestParams): Observable<DigestConfig> {
        // concat subscribes to the fallback only after the cache step completes, so the fallback's
        // filter sees the flag the cache step just set. A fresh cache gives one config and no
        // fetch. An outdated cache gives the stale config, then a fetched one. A missing cache or
        // a forced refresh gives only the fetched one.
        return Observable.concat(
            loadDigestConfigCache(params).toObservable(),
            loadDigestConfigFallback(params).toObservable()
        )
    }

    override fun sendPollAnswer(pollParams: PollAnswerParams): Single<PollResult> {
        // Any error, from the provider or from storage, becomes PollResult.createDefault(). On
        // success the poll is read back from storage, so the network object itself is not
        // returned.
        return newsProvider.sendPollAnswer(pollParams)
            .doOnSuccess { result -> newsStorage.updatePollResult(result, pollParams.getNewsId()) }
            .map { newsStorage.getPollResult(pollParams.getNewsId(), pollParams.getPollId()) }
            .onErrorReturn { PollResult.createDefault() }
    }

    override fun loadStoredNewsList(newsListParams: NewsListParams): Single<NewsListResult> {
        return Single.fromCallable { newsStorage.getPathNews(newsListParams) }
            .map { NewsListResult(it) }
    }

    override fun sentReaction(newsId: Long, status: String): Single<Boolean> {
        return Single.fromCallable { newsStorage.sentReaction(newsId, status) }
    }

    override fun loadDigestCount(): Maybe<Int> {
        return migrationStorage.observeCityRegion()
            // At most once a day and only for regions 24 and 55
            .filter {
                // 86400000 ms is 24 hours. A timestamp stored at 10:00 yesterday lets the region
                // through at 11:00 today but not at 09:00. Each emission stores a new timestamp.
                migrationStorage.isUpdateShown() &&
                    System.currentTimeMillis() - 86400000 > migrationStorage.getRegionTimestamp() &&
                    (it == 24 || it == 55)
            }
            .doOnSuccess { migrationStorage.setRegionTimestamp(System.currentTimeMillis()) }
    }

    override fun getDigestState(): DigestStatus {
        return newsStorage.getStoriesSummary()
    }

    override fun loadSourcesList(): Single<List<NewsSource>> {
        return Single.fromCallable { newsStorage.getOpinions() }
    }

    override fun loadSettingsState(): Single<SettingsState> {
        return Single.fromCallable { newsStorage.getDashboardInfo() }
    }

    override fun loadPollWithFallbackSingle(pollParams: PollKey): Single<PollResult> {
        // Fallbacks run in this order: a stored poll that is non-empty and not expired; then an
        // online load that is saved and reread; then the stored poll again, even if expired; then
        // the default. An error from the network load is not replaced and ends the stream.
        return pollFromStorage(pollParams)
            .filter { poll -> !poll.isExpired() }
            .switchIfEmpty(buildPollFallback(pollParams))
            .switchIfEmpty(pollFromStorage(pollParams))
            .switchIfEmpty(Single.just(PollResult.createDefault()))
    }

    override fun buildDigestStatus(newsStatus: Boolean): Single<Boolean> {
        val digitalAction = preferencesFacade.getRegionId()
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    // The region id was read when buildDigestStatus was called. The result is
                    // false when stored stories are usable and no clear was asked for. Otherwise
                    // stories are fetched and the sync result is returned.
                    buildCacheStatus(newsStatus)
                        .switchIfEmpty(loadStoriesStatus(digitalAction))
                } else {
                    Single.just(false)
                }
            }
    }

    // Emits false when the stored stories can be used as they are
    private fun buildCacheStatus(clearCache: Boolean): Maybe<Boolean> {
        // Any storage error becomes empty, which sends buildDigestStatus to the network instead of
        // failing. A clearCache of true gives empty even for fresh, non-empty stories.
        return Maybe.fromCallable { newsStorage.getStoriesSummary() }
            .filter { !it.stories.isEmpty() && !it.isOutdated() && !clearCache }
            .map { false }
            .onErrorResumeNext(Maybe.empty())
    }

    private fun buildPollFallback(pollParams: PollKey): Maybe<PollResult> {
        // Empty when offline or when the reread poll is empty; provider errors are not caught
        // here.
        return Maybe.just(pollParams)
            .filter { networkManager.isOnline() }
            .flatMap { params ->
                newsProvider.loadPollResults(params)
                    .doOnSuccess { results -> newsStorage.savePollResults(results, params.id) }
                    .map { newsStorage.getPollResult(params.id, params.pollId) }
                    .toMaybe()
            }
            .filter { poll -> !poll.isEmpty() }
    }

    private fun pollFromStorage(pollParams: PollKey): Maybe<PollResult> {
        return Maybe.fromCallable { newsStorage.getPollResult(pollParams.id, pollParams.pollId) }
            .filter { poll -> !poll.isEmpty() }
    }

    override fun getDescription(newsId: Long, page: Int): Single<String> =
        Single.fromCallable { newsStorage.getUserVote(newsId) }

    override fun loadNewsContainer(params: ListParams): Single<NewsContainer> {
        // On empty, which covers expanded requests, incomplete caches and storage errors, the
        // details are fetched from the provider.
        return loadNewsFromCache(params)
            .switchIfEmpty(loadDetailsOrFetch(params))
    }

    private fun loadDetailsOrFetch(params: ListParams): Single<NewsContainer> {
        return Single.just(params)
            .flatMap {
                if (networkManager.isOnline()) {
                    newsProvider.loadNewsDetails(it.pageKey ?: 0L, it.query, it.page)
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .map { details ->
                details.alias = params.query
                // The query is set as the alias before saving because the final read keys on
                // details.id and details.alias. A failed save ends the chain with
                // DataNotFoundException.
                if (newsStorage.updateNewsDetails(details)) {
                    details
                } else {
                    throw DataNotFoundException("Error at saving details to db")
                }
            }
            .map { details ->
                loadImagesPollForDetails(params, details)
                // The image poll request is subscribed but not awaited by this chain, so the
                // container read here holds whatever storage has at this moment.
                newsStorage.getNewsDetails(details.id, details.alias)
            }
    }

    private fun loadImagesPollForDetails(params: ListParams, obj: NewsDetailsStoredObject) {
        // Exceptions from the connectivity check or the poll lookup are swallowed, so they do not
        // fail the details load.
        try {
            if (networkManager.isOnline()) {
                // The first detail item whose getImagesPoll() is non-null supplies the id. With no
                // such item, or a null detailsList, nothing is sent.
                val imagePollId = obj.detailsList?.firstNotNullOfOrNull { it.getImagesPoll() }?.id
                if (imagePollId != null) {
                    sendImagesPollVote(obj.id, params.page, imagePollId).subscribe()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun loadNewsFromCache(params: ListParams): Maybe<NewsContainer> {
        return Maybe.just(params)
            .filter { !it.expanded }
            .map { parameters ->
                val container = newsStorage.getNewsDetails(parameters.pageKey, parameters.query)
                attachImagesPoll(params, container)
            }
            // Cached details are used only when complete and not empty
            .filter { container ->
                val details = container.getDetails()
                // A non-placeholder container whose detailsList is empty but whose subheader is
                // not is kept. With both empty, loadNewsContainer falls through to fetching.
                !details.isPlaceholder &&
                    (details.detailsList.isNotEmpty() || details.subheader.isNotEmpty())
            }
            .onErrorResumeNext(Maybe.empty())
    }

    private fun attachImagesPoll(params: ListParams, container: NewsContainer): NewsContainer {
        try {
            // When online and the cached details hold an ImagesPollItem, the vote request starts
            // and a container built from NewsDetails.createDefault() replaces the cached one
            // before the completeness filter. Otherwise, or on an exception, the cached container
            // is returned.
            if (networkManager.isOnline()) {
                val pollId = container.getDetails()
                    .detailsList
                    .filterIsInstance<ImagesPollItem>()
                    .firstOrNull()
                    ?.id
                if (pollId != null) {
                    sendImagesPollVote(container.getDetails().id, params.page, pollId).subscribe()
                    return NewsContainer(NewsDetails.createDefault())
                }
            }
        } catch (_: Exception) {
        }
        return container
    }

    fun sendImagesPollVote(newsId: Long, regionId: Int, imagePollId: Long): Single<Boolean> {
        // Returns false when offline, and also when the provider call or the storage write fails,
        // since onErrorReturn covers both. It returns true only after the answers are stored.
        return Single.just(networkManager.isOnline())
            .flatMap { isOnline ->
                if (isOnline) {
                    newsProvider.loadImagesPoll(newsId, regionId, imagePollId)
                        .map { poll ->
                            newsStorage.updatePollAnswers(newsId, poll)
                            true
                        }
                        .onErrorReturn { false }
                } else {
                    Single.just(false)
                }
            }
    }

    private fun loadStoriesStatus(regionId: Int): Single<Boolean> {
        // The value of syncStories is emitted. Any error is first passed to handleError and then
        // turned into false.
        return newsProvider.loadStories(regionId)
            .map { newsStorage.syncStories(it, regionId) }
            .doOnError { handleError(it) }
            .onErrorResumeNext { _: Throwable -> Single.just(false) }
    }

    // A 400 response with an error body clears the stored stories
    private fun handleError(error: Throwable) {
        // A 400 response with a body deletes all stories. A 400 without a body, or a 500 response,
        // leaves them.
        if (error is HttpException && error.code() == 400 && error.response()?.errorBody() != null) {
            newsStorage.deleteAllStories()
        }
    }

    private fun isRefreshing(): Boolean = refreshing

    override fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>> {
        // A provider error while online is not replaced by the locally stored list.
        return Single.just(networkManager.isOnline())
            .flatMap { isOnline ->
                if (isOnline) {
                    loadNewsRemoteSave(parameters, page, limit)
                } else {
                    loadNewsLocal(parameters, page, limit)
                }
            }
    }

    private fun loadNewsLocal(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>> {
        return Single.fromCallable { newsStorage.getNewsList(parameters, page, limit) }
    }

    private fun loadNewsRemoteSave(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>> {
        return newsProvider.loadNewsList(parameters, page, limit, preferencesFacade.getRegionId())
            .map { newsList ->
                for (news in newsList) {
                    // Each item's favorite flag is copied from storage so a fresh list keeps saved
                    // marks. cacheNewsList then stores the list with those flags.
                    news.isFavorite = newsStorage.getNewsDetails(news.id, null).news.isFavorite
                }
                newsList
            }
            .doOnSuccess { newsStorage.cacheNewsList(it, parameters) }
    }

    private fun fetchDigestBundle(params: DigestParams): Maybe<Boolean> {
        return Maybe.just(params)
            .filter { isRefreshing() || params.isForceRefresh() }
            .flatMap {
                // The flag is cleared before fetching, so later requests refetch only if the cache
                // step sets it again or the refresh is forced.
                refreshing = false
                if (networkManager.isOnline()) {
                    newsProvider.loadDigest(params.getDigestId(), preferencesFacade.getRegionId()).toMaybe()
                } else {
                    // Offline: fail after a short delay
                    Maybe.timer(1500L, TimeUnit.MILLISECONDS)
                        .flatMap { Maybe.error<ParsedDigestBundle>(NoInternetConnectionException()) }
                }
            }
            .map { bundle -> newsStorage.saveDigestBundle(bundle) }
    }

    private fun loadDigestConfigCache(params: DigestParams): Maybe<DigestConfig> {
        // A forced refresh makes this emit nothing and leaves the flag unchanged.
        return Maybe.just(params)
            .filter { !it.isForceRefresh() }
            .map { parameters ->
                newsStorage.getDigest(parameters)
                    ?: throw DataNotFoundException("DigestConfig not found in db")
            }
            .doOnSuccess { refreshing = it.isOutdated() }
            .onErrorResumeNext { _: Throwable ->
                refreshing = true
                // A missing config and a storage error both set the flag and complete empty, so
                // the fallback fetches.
                Maybe.empty<DigestConfig>()
            }
    }

    private fun loadDigestConfigFallback(params: DigestParams): Maybe<DigestConfig> {
        // Emits nothing when no fetch runs. A false save result becomes DataNotFoundException, and
        // a null reread after a true result completes empty.
        return fetchDigestBundle(params)
            .flatMap { success ->
                if (success) {
                    Maybe.fromCallable { newsStorage.getDigest(params) }
                } else {
                    Maybe.error(DataNotFoundException("DigestConfig not found in db"))
                }
            }
    }

    override fun canShowAdFor(articleId: Long): Single<Boolean> {
        // An article that is not stored is not known to be commercial, so it allows the ad.
        return Single.fromCallable {
            val news = newsStorage.getNewsDetails(articleId, null).news
            // An article that is commercial or has mature content gives false; the ad is allowed
            // only when both flags are false.
            !news.isCommercial && !news.isMatureContent
        }
    }
}
