package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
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

    init {
        // Initialization starts at construction and its result and errors are not observed.
        newsProvider.initialize()
            .subscribeOn(ex6.c())
            .subscribe()
    }

    override fun observeSources(): Observable<List<Story>> {
        return newsStorage.observeStories().toObservable()
    }

    override fun loadRubricInfo(rubricName: String, version: Int): Single<RubricInfo> {
        return Single.fromCallable { newsStorage.getRubricInfoItems(rubricName, version) }
            .map { RubricInfo(it, 0) }
    }

    override fun loadImagesPoll(
        newsId: Long,
        alias: Int,
        imagePollId: Long,
        choiceId: Long
    ): Single<ImagesPollModel?> {
        // isOnline is read when this method is called, not when the Single is subscribed.
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    newsProvider.voteImagesPoll(newsId, alias, imagePollId, choiceId)
                        .doOnSuccess { storedObject -> newsStorage.saveImagesPoll(newsId, storedObject) }
                        .onErrorReturn { ImagesPollStoredObject() }
                        .map { newsStorage.getImagesPoll(newsId) }
                } else {
                    Single.just(null)
                }
            }
    }

    override fun loadLocalNewsPage(readIds: Int, version: Int): Single<List<NewsDetails>> {
        return Single.fromCallable { newsStorage.getLocalNewsPage(readIds, version) }
    }

    override fun loadNewPosts(newPostsParams: NewPostsParams): Maybe<NewPostsResult> {
        return Single.just(networkManager.isOnline())
            .filter { it }
            .flatMap {
                newsProvider.loadNewPosts(newPostsParams)
                    .filter { posts -> !posts.getPosts().isNullOrEmpty() }
                    .doOnSuccess { posts -> newsStorage.saveNewPosts(newPostsParams.getNewsId(), posts) }
                    .map { NewPostsMapper.toResult(it) }
            }
    }

    override fun updateNewsTimestamp(timestamp: Int, newsId: Long): Single<Long> {
        return newsProvider.updateNewsTimestamp(timestamp, newsId)
            .doOnSuccess { result -> newsStorage.updateNewsTimestamp(newsId, result) }
    }

    override fun hasSavedItem(newsId: Long): Single<Boolean> {
        // hasSavedItem is read when the method is called, not on subscription.
        return Single.just(newsStorage.hasSavedItem(newsId))
    }

    override fun sendMistake(mistakeParams: MistakeParams): Single<Boolean> {
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    newsProvider.sendMistake(mistakeParams)
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
    }

    override fun loadRubricPageRemote(rubricName: String, version: Int): Single<ContentBlock> {
        return Single.fromCallable { newsStorage.getRubricPage(rubricName, version) }
            .map { ContentBlock(it, 0) }
    }

    override fun loadNewsAlias(newsId: Long, alias: Int): Single<String> {
        return Single.just(networkManager.isOnline())
            .flatMap {
                val existing = newsStorage.getNewsAlias(newsId)
                // The network is asked only when nothing is stored and the device is online; an
                // empty stored alias is returned as is when offline.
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
        return Single.fromCallable { newsStorage.checkNewsRead(newsId, alias) }
    }

    override fun sendPollVote(newsId: Long, choiceId: Int, vote: String): Single<Boolean> {
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    newsProvider.sendPollVote(newsId, choiceId, vote)
                        .doOnSuccess { success ->
                            if (success) {
                                newsStorage.updatePollVote(newsId, vote, true)
                            }
                        }
                } else {
                    Single.just(false)
                }
            }
    }

    override fun setNewsFlagPublic(newsId: Long, flag: Boolean): Single<Boolean> {
        return Single.fromCallable { newsStorage.setNewsFlagPublic(newsId, flag) }
    }

    override fun loadNewsRangeOnline(alias: Int, version: Int): Single<List<NewsDetails>> {
        return Single.fromCallable { newsStorage.getNewsRange(alias, version) }
    }

    override fun loadSavedNewsItems(): Single<List<SavedNewsItem>> {
        return Single.fromCallable { newsStorage.getSavedNewsItems() }
    }

    override fun loadDigestConfigs(params: DigestParams): Observable<DigestConfig> {
        // concat subscribes to the fallback only after the cache completes, so a caller can first
        // get the cached config and then a fresh one from the network.
        return Observable.concat(
            loadDigestConfigCache(params).toObservable(),
            loadDigestConfigFallback(params).toObservable()
        )
    }

    override fun sendPollAnswer(pollParams: PollAnswerParams): Single<PollResult> {
        return newsProvider.sendPollAnswer(pollParams)
            .doOnSuccess { result -> newsStorage.savePollResult(result, pollParams.getNewsId()) }
            .map { newsStorage.getPollResult(pollParams.getNewsId(), pollParams.getPollId()) }
            .onErrorReturn { PollResult.DEFAULT.empty() }
    }

    override fun loadStoredNewsList(newsListParams: NewsListParams): Single<NewsListResult> {
        return Single.fromCallable { newsStorage.getStoredNewsList(newsListParams) }
            .map { NewsListResult(it) }
    }

    override fun sentReaction(newsId: Long, status: String): Single<Boolean> {
        return Single.fromCallable { newsStorage.sentReaction(newsId, status) }
    }

    override fun loadDigestCount(): Maybe<Int> {
        return migrationStorage.getRegionId()
            // At most once a day and only for regions 24 and 55
            .filter {
                migrationStorage.isMigrationEnabled() &&
                    System.currentTimeMillis() - 86400000 > migrationStorage.getLastMigrationShowTime() &&
                    (it == 24 || it == 55)
            }
            .doOnSuccess { migrationStorage.setLastMigrationShowTime(System.currentTimeMillis()) }
    }

    override fun getDigestState(): DigestStatus {
        return newsStorage.getDigestState()
    }

    override fun loadSourcesList(): Single<List<NewsSource>> {
        return Single.fromCallable { newsStorage.getSources() }
    }

    override fun loadSettingsState(): Single<SettingsState> {
        return Single.fromCallable { newsStorage.getSettingsState() }
    }

    override fun loadPollWithFallbackSingle(pollParams: PollKey): Single<PollResult> {
        // Order is fresh stored poll, then network results, then the stored poll even if outdated,
        // then an empty default; the third step covers being offline or the network failing to
        // give a non-empty poll.
        return pollFromStorage(pollParams)
            .filter { poll -> !poll.isOutdated() }
            .switchIfEmpty(buildPollFallback(pollParams))
            .switchIfEmpty(pollFromStorage(pollParams))
            .switchIfEmpty(Single.just(PollResult.DEFAULT.empty()))
    }

    override fun buildDigestStatus(newsStatus: Boolean): Single<Boolean> {
        val digitalAction = preferencesFacade.getRegionId()
        return Single.just(networkManager.isOnline())
            .flatMap {
                if (it) {
                    // false from the cache means no reload was needed; otherwise the result of
                    // saving freshly loaded stories is returned.
                    buildCacheStatus(newsStatus)
                        .switchIfEmpty(loadStoriesStatus(digitalAction))
                } else {
                    Single.just(false)
                }
            }
    }

    // Emits false when the stored stories can be used as they are
    private fun buildCacheStatus(clearCache: Boolean): Maybe<Boolean> {
        return Maybe.fromCallable { newsStorage.getDigestState() }
            .filter { !it.getItems().isEmpty() && !it.isOutdated() && !clearCache }
            .map { false }
            .onErrorResumeNext(Maybe.empty())
    }

    private fun buildPollFallback(pollParams: PollKey): Maybe<PollResult> {
        return Maybe.just(pollParams)
            .filter { networkManager.isOnline() }
            .flatMap { params ->
                newsProvider.loadPollResults(params)
                    .doOnSuccess { results -> newsStorage.savePollResults(results, params.getNewsId()) }
                    .map { newsStorage.getPollResult(params.getNewsId(), params.getPollId()) }
                    .toMaybe()
            }
            .filter { poll -> !poll.isEmpty() }
    }

    private fun pollFromStorage(pollParams: PollKey): Maybe<PollResult> {
        return Maybe.fromCallable { newsStorage.getPollResult(pollParams.getNewsId(), pollParams.getPollId()) }
            .filter { poll -> !poll.isEmpty() }
    }

    override fun loadNewsContainer(params: ListParams): Single<NewsContainer> {
        return loadNewsFromCache(params)
            .switchIfEmpty(loadDetailsOrFetch(params))
    }

    private fun loadDetailsOrFetch(params: ListParams): Single<NewsContainer> {
        return Single.just(params)
            .flatMap {
                if (networkManager.isOnline()) {
                    newsProvider.loadNewsDetails(it.getNewsId(), it.getAlias(), it.getRegionId())
                } else {
                    Single.error(NoInternetConnectionException())
                }
            }
            .map { details ->
                details.setAlias(params.getAlias())
                // A failed save ends the chain with DataNotFoundException, so the container read
                // next only happens after the details were stored.
                if (newsStorage.saveNewsDetails(details)) {
                    details
                } else {
                    throw DataNotFoundException("Error at saving details to db")
                }
            }
            .map { details ->
                loadImagesPollForDetails(params, details)
                // The container is read back from storage rather than built from the response, so
                // it reflects what was saved.
                newsStorage.getNewsContainer(details.getId(), details.getAlias())
            }
    }

    private fun loadImagesPollForDetails(params: ListParams, obj: NewsDetailsStoredObject) {
        // Errors here are swallowed so the images poll request can never fail loading of the
        // details.
        try {
            if (networkManager.isOnline()) {
                val imagePollId = obj.getDetailsList()?.firstNotNullOfOrNull { it.getImagesPoll() }?.getId()
                if (imagePollId != null) {
                    // Fire and forget: the result is not awaited and the container is returned
                    // without it.
                    sendImagesPollVote(obj.getId(), params.getRegionId(), imagePollId).subscribe()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun loadNewsFromCache(params: ListParams): Maybe<NewsContainer> {
        return Maybe.just(params)
            .filter { !it.isForceRefresh() }
            .map { parameters ->
                val container = newsStorage.getNewsContainer(parameters.getNewsId(), parameters.getAlias())
                // Uses the outer params, which are the same object as parameters here.
                attachImagesPoll(params, container)
            }
            // Cached details are used only when complete and not empty
            .filter { container ->
                val details = container.getDetails()
                !details.isPlaceholder() &&
                    (details.getBlocks().isNotEmpty() || details.getText().isNotEmpty())
            }
            .onErrorResumeNext(Maybe.empty())
    }

    private fun attachImagesPoll(params: ListParams, container: NewsContainer): NewsContainer {
        try {
            if (networkManager.isOnline()) {
                val pollId = container.getDetails()
                    .getBlocks()
                    .filterIsInstance<ImagesPollModel>()
                    .firstOrNull()
                    ?.getId()
                if (pollId != null) {
                    sendImagesPollVote(container.getDetails().getId(), params.getRegionId(), pollId).subscribe()
                    // When an images poll block is found while online, the vote is sent in the
                    // background and an empty container comes back, so the non-empty check drops
                    // the cached result and the details are fetched again.
                    return NewsContainer(NewsDetails.DEFAULT.empty())
                }
            }
        } catch (_: Exception) {
        }
        return container
    }

    fun sendImagesPollVote(newsId: Long, regionId: Int, imagePollId: Long): Single<Boolean> {
        return Single.just(networkManager.isOnline())
            .flatMap { isOnline ->
                if (isOnline) {
                    newsProvider.loadImagesPoll(newsId, regionId, imagePollId)
                        .map { poll ->
                            newsStorage.saveImagesPoll(newsId, poll)
                            true
                        }
                        .onErrorReturn { false }
                } else {
                    Single.just(false)
                }
            }
    }

    private fun loadStoriesStatus(regionId: Int): Single<Boolean> {
        return newsProvider.loadStories(regionId)
            .map { newsStorage.saveStories(it, regionId) }
            .doOnError { handleError(it) }
            .onErrorResumeNext { _: Throwable -> Single.just(false) }
    }

    // A 400 response with an error body clears the stored stories
    private fun handleError(error: Throwable) {
        if (error is HttpException && error.code() == 400 && error.response()?.errorBody() != null) {
            newsStorage.clearStories()
        }
    }

    private fun isRefreshing(): Boolean = refreshing

    override fun loadNewsList(parameters: NewsListQuery, page: Int, limit: Int): Single<List<NewsDetails>> {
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
        return newsProvider.loadNewsList(parameters, page, limit)
            .map { newsList ->
                for (news in newsList) {
                    // Saved state comes from local storage because the network list does not carry
                    // it.
                    news.setSavedState(newsStorage.getSavedState(news.getId()))
                }
                newsList
            }
            .doOnSuccess { newsStorage.saveNewsList(it, parameters) }
    }

    private fun fetchDigestBundle(params: DigestParams): Maybe<Boolean> {
        return Maybe.just(params)
            .filter { isRefreshing() || params.isForceRefresh() }
            .flatMap {
                // The flag is cleared before the request, so a failed fetch is not retried on the
                // next call unless the cache read sets it again.
                refreshing = false
                if (networkManager.isOnline()) {
                    newsProvider.loadDigest(params.getDigestId()).toMaybe()
                } else {
                    // Offline: fail after a short delay
                    Maybe.timer(1500L, TimeUnit.MILLISECONDS)
                        .flatMap { Maybe.error<ParsedDigestBundle>(NoInternetConnectionException()) }
                }
            }
            .map { bundle -> newsStorage.saveDigestBundle(bundle) }
    }

    private fun loadDigestConfigCache(params: DigestParams): Maybe<DigestConfig> {
        return Maybe.just(params)
            .filter { !it.isForceRefresh() }
            .map { parameters ->
                newsStorage.getDigestConfig(parameters)
                    ?: throw DataNotFoundException("DigestConfig not found in db")
            }
            .doOnSuccess { refreshing = it.isOutdated() }
            .onErrorResumeNext { _: Throwable ->
                refreshing = true
                Maybe.empty<DigestConfig>()
            }
    }

    private fun loadDigestConfigFallback(params: DigestParams): Maybe<DigestConfig> {
        return fetchDigestBundle(params)
            .flatMap { success ->
                if (success) {
                    // A null config here completes the Maybe empty instead of failing.
                    Maybe.fromCallable { newsStorage.getDigestConfig(params) }
                } else {
                    Maybe.error(DataNotFoundException("DigestConfig not found in db"))
                }
            }
    }

}
