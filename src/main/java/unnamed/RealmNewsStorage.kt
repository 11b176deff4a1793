/*
 * Stores and reads news data in Realm for the NewsStorage interface: stories, article details,
 * polls, digest configuration, photo and video of the day, paths, opinions and dashboard widgets.
 * Each public method gets its own Realm from realmProvider, does its reads or writes, and closes
 * that instance before returning, except getStories, whose stream closes it when the stream ends.
 * Writes sit between beginTransaction and commitTransaction. Failures mostly cancel an open
 * transaction and return a neutral value such as false, 0L, an empty string, an empty list or a
 * default object, rather than throwing. The private extension helpers do no transaction handling
 * of their own; they run inside the caller's transaction on the realm passed to them.
 */
package unnamed

import android.annotation.SuppressLint
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.response.mapper.parse
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject

/**
 * Each method closes the Realm it obtains from realmProvider: in a finally block, or, for
 * getStories, when the returned stream finishes.
 */
class RealmNewsStorage(
    private val realmProvider: RealmWrapper
) : NewsStorage {

    /**
     * Brings the stored stories in line with the response inside one transaction. Stored stories
     * whose id is absent from the parsed list are cascade-deleted. Each parsed story then goes to
     * V0, except where a stored story with the same id is already viewed; in that case the stored
     * object goes to V0 in its place. Returns true after commit, and false for null or empty data
     * or any exception.
     */
    override fun syncStories(response: StoriesResponse, bannerId: Int): Boolean {
        // Null data returns before a realm is opened, so nothing stored is touched.
        val stories = response.data ?: return false
        // An empty list also leaves the stored stories as they are; only a non-empty response
        // starts the sync.
        if (stories.isEmpty()) return false
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            val queryResult = realm.where(StoriesStoredObject::class.java).findAll()
            val parsedStories = response.parse()
            // Collects stored stories whose id is not among the parsed ones. Example: stored ids
            // 1, 2, 3 and parsed ids 2, 3, 4 put only story 1 here.
            val missingStories = RealmList<StoriesStoredObject>()
            queryResult.forEach { stored ->
                if (parsedStories.none { it.id == stored.id }) {
                    missingStories.add(stored)
                }
            }
            // The stories are gathered first and deleted afterwards, so queryResult is only read
            // while it is traversed.
            missingStories.forEach { it.cascadeDelete() }
            // Queried again after the deletions, so the lookups below see only the stories that
            // remain.
            val existingStories = realm.where(StoriesStoredObject::class.java).findAll()
            // Reached when data was non-empty but parse produced no stories; every stored story is
            // then removed through deleteAllStories.
            if (parsedStories.isEmpty()) {
                deleteAllStories()
            } else {
                for (story in parsedStories) {
                    // With the ids above, parsed story 4 has no match and goes straight to V0,
                    // while 2 and 3 are checked for their viewed state.
                    val match = existingStories.firstOrNull { it.id == story.id }
                    when {
                        match == null -> realm.V0(story)
                        // For a viewed story the stored object is used, not the parsed one, so its
                        // isViewed flag, timestamp and slide position are what reach V0.
                        match.isViewed -> {
                            val viewed = existingStories.firstOrNull { it.id == match.id }
                            viewed?.let { realm.V0(it) }
                        }
                        else -> realm.V0(story)
                    }
                }
            }
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            // Guarded because the exception may have been thrown before the transaction was
            // opened.
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Reads all stories, passes them through h with the id column and descending order and then
     * through j, and maps each emitted result with StoriesOrderMapper.
     */
    @SuppressLint("CheckResult")
    override fun getStories(): SingleResult<List<Story>> {
        val realm = realmProvider.getRealm()
        return try {
            // Any failure here falls back to an empty list rather than an error. The realm stays
            // open while the stream is observed and is closed when the stream ends or is disposed.
            val query = realm.where(StoriesStoredObject::class.java)
            query.findAll()
                .h("id", SortOrder.DESCENDING)
                .j()
                .map { StoriesOrderMapper(it) }
                .doFinally { realm.close() }
        } catch (exception: Exception) {
            realm.close()
            SingleResult.just(ArrayList())
        }
    }

    /**
     * Cascade-deletes every stored story in one transaction; returns true after commit and false
     * on any exception.
     */
    override fun deleteAllStories(): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            val objects = realm.where(StoriesStoredObject::class.java).findAll()
            objects.forEach { it.cascadeDelete() }
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Records reading progress on one story. Returns false for an unknown id or a story that is
     * already viewed. Otherwise it stamps the current time and either marks the story viewed or
     * stores the next slide position.
     */
    override fun markStoryViewed(storyId: Long, slideCount: Int): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            val story = realm.where(StoriesStoredObject::class.java)
                .equalTo("id", storyId)
                .findFirst() as? StoriesStoredObject
            // Nothing is written in this branch, so the open transaction is cancelled before
            // returning false.
            if (story == null || story.isViewed) {
                realm.cancelTransaction()
                false
            } else {
                story.timeStamp = System.currentTimeMillis()
                // isFullyViewed is evaluated while isViewed is still false, so only the
                // slide-count rules decide here.
                story.isViewed = story.isFullyViewed(slideCount)
                // The second isFullyViewed call gives the same answer as the first, because
                // isViewed now holds that result. Example: 5 slides and slideCount 4 meets size ==
                // slideCount + 1, giving a viewed story with position 0. With slideCount 2 the
                // story stays unviewed and its position becomes 3.
                story.slidePosition = if (story.isFullyViewed(slideCount)) 0 else slideCount + 1
                realm.commitTransaction()
                true
            }
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Stores status on the slide with the given id. Returns false when no such slide exists or the
     * write throws, and true after commit.
     */
    override fun sentReaction(slideId: Long, status: String): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            val slide = realm.where(SlideStoredObject::class.java)
                .equalTo("id", slideId)
                .findFirst() as? SlideStoredObject
            if (slide == null) {
                realm.cancelTransaction()
                false
            } else {
                slide.status = status
                realm.commitTransaction()
                true
            }
        } catch (exception: Exception) {
            false
        } finally {
            realm.close()
        }
    }

    /**
     * An unknown newsId changes nothing, but the transaction still commits and the method returns
     * true; false comes only from an exception.
     */
    override fun setFavorite(newsId: Long, isFavorite: Boolean): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.also { it.isFavorite = isFavorite }
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Sets lastVisitedTimeStamp from the current clock and adds one to viewsCount. As in
     * setFavorite, an unknown id still commits and returns true.
     */
    override fun markNewsVisited(newsId: Long, timeStamp: Long): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.also { it.lastVisitedTimeStamp = System.currentTimeMillis() }
                ?.also { it.viewsCount += 1 }
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Returns 0L for an unknown article and on failure, the same value a never-visited article
     * holds.
     */
    override fun getLastVisitedTimeStamp(newsId: Long): Long {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.lastVisitedTimeStamp ?: 0L
        } catch (exception: Exception) {
            0L
        } finally {
            realm.close()
        }
    }

    /**
     * The chain yields null for an unknown id, true when lastVisitedTimeStamp is 0 and false
     * otherwise. The comparison with false turns both null and true into true, so only a stored,
     * visited article returns false. Failures also count as unvisited.
     */
    override fun isNewsUnvisited(newsId: Long): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.let { it.lastVisitedTimeStamp == 0L } != false
        } catch (exception: Exception) {
            true
        } finally {
            realm.close()
        }
    }

    /**
     * Failures are cancelled and swallowed, so the caller gets no result either way.
     */
    override fun deleteOldNews() {
        val realm = realmProvider.getRealm()
        try {
            // 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, subtracted from
            // the current time. The query passes updateTimeStamp and this threshold to w and keeps
            // only non-favorite rows, so favorites are never deleted here whatever their age.
            val threshold = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
            realm.beginTransaction()
            val items = realm.where(NewsDetailsStoredObject::class.java)
                .w("updateTimeStamp", threshold)
                .and()
                .equalTo("isFavorite", false)
                .findAll()
            items.forEach { it.cascadeDelete() }
            realm.commitTransaction()
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * Text in the query routes to a header and subheader search; otherwise the articles are
     * rebuilt from saved list-parameter records. Both paths use 1-based pages, and the offset
     * given to takePage is (page - 1) * limit. Example: page 3 with limit 20 gives 40. Any failure
     * returns an empty list.
     */
    override fun getNewsList(params: NewsListQuery, page: Int, limit: Int): List<Article> {
        val realm = realmProvider.getRealm()
        return try {
            if (params.hasQuery()) {
                queryNewsByQuery(params, page, limit, realm)
            } else {
                queryListNews(params, page, limit, realm)
            }
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Looks up the article by id when one is given, otherwise by alias. A missing article or any
     * failure yields a NewsContainer holding Article.createDefault().
     */
    override fun getNewsDetails(newsId: Long?, alias: String?): NewsContainer {
        val realm = realmProvider.getRealm()
        return try {
            val stored = if (newsId == null) {
                realm.where(NewsDetailsStoredObject::class.java)
                    .equalTo("alias", alias ?: "")
                    .findFirst()
                    ?.let { it as NewsDetailsStoredObject }
            } else {
                realm.where(NewsDetailsStoredObject::class.java)
                    .equalTo("id", newsId)
                    .findFirst()
                    ?.let { it as NewsDetailsStoredObject }
            }
            // toArticle is called on a possibly null receiver and may return null; either case
            // falls back to the default article.
            stored.toArticle(false)?.let { NewsContainer(it) } ?: NewsContainer(Article.createDefault())
        } catch (exception: Exception) {
            NewsContainer(Article.createDefault())
        } finally {
            realm.close()
        }
    }

    /**
     * Uses two transactions on one realm. The first removes all supercovers and ignores its own
     * failure. The second replaces the bundle's sections. If the second fails, its writes are
     * rolled back and false is returned, but the supercover deletion from the first stays
     * committed.
     */
    override fun saveDigestBundle(bundle: ParsedDigestBundle): Boolean {
        val realm = realmProvider.getRealm()
        try {
            realm.beginTransaction()
            deleteSupercovers(realm)
            realm.commitTransaction()
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        }
        return try {
            // Every section below runs in this single transaction, so an exception in any helper
            // cancels all of them.
            realm.beginTransaction()
            replaceConfigItems(bundle.rubricName, bundle.config, realm)
            replaceDigestMeta(bundle.rubricName, bundle.meta, realm)
            replaceWeather(bundle.weather, realm)
            replaceCurrency(bundle.currency, realm)
            replaceTraffic(bundle.traffic, realm)
            replacePhotos(bundle.rubricName, bundle.photoList, realm)
            replaceVideos(bundle.rubricName, bundle.videoList, realm)
            // No delete comes before this insert, because the first transaction already removed
            // the supercovers.
            bundle.supercoverList.insertSupercovers(realm)
            // Articles are merged into existing rows rather than replaced. Fields the merge does
            // not assign, such as isFavorite, lastVisitedTimeStamp, userVote and alias, keep their
            // stored values.
            upsertNewsList(bundle.newsList, realm)
            replacePaths(bundle.rubricName, bundle.path, realm)
            replaceOpinions(bundle.opinionList, realm)
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Empty input returns false without opening a realm. Each result goes to O0; then the
     * article's current poll results are cascade-deleted and the new list is added. A missing
     * article leaves the results unattached but still commits and returns true.
     */
    override fun savePollResults(results: List<PollResultStoredObject>, newsId: Long): Boolean {
        if (results.isEmpty()) return false
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            val existing = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst() as NewsDetailsStoredObject?
            results.forEach { realm.O0(it) }
            existing?.pollResults?.let { it.deleteAllCascade() }
            existing?.pollResults?.addAll(results)
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Swaps the article's poll entries that share result.pollId for result. The early returns for
     * an unknown article or a null list cancel the transaction inside try, so finally still closes
     * the realm.
     */
    override fun updatePollResult(result: PollResultStoredObject, newsId: Long) {
        val realm = realmProvider.getRealm()
        try {
            realm.beginTransaction()
            val stored = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", newsId).findFirst() as NewsDetailsStoredObject?
                ?: run { realm.cancelTransaction(); return }
            realm.O0(result)
            val size = stored.pollResults?.size ?: run { realm.cancelTransaction(); return }
            // Every matching index is replaced, not only the first. set keeps the list length, so
            // the size read before the loop stays valid.
            for (index in 0 until size) {
                if (stored.pollResults?.get(index)?.pollId == result.pollId) {
                    stored.pollResults?.set(index, result)
                }
            }
            realm.commitTransaction()
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * Returns the first stored poll result with a matching pollId. Any missing step, or an
     * exception from toPollResult such as a null answers list, gives PollResult.createDefault().
     */
    override fun getPollResult(newsId: Long, pollId: String): PollResult {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.pollResults
                ?.find { it.pollId == pollId }
                ?.toPollResult() ?: PollResult.createDefault()
        } catch (exception: Exception) {
            PollResult.createDefault()
        } finally {
            realm.close()
        }
    }

    /**
     * Picks the rubric's config items whose device column is true, using the column name from
     * deviceFlagName, and passes them through h on position ascending. They are paired with the
     * rubric meta's updateTimeStamp, or 0L when there is no meta. A failure returns null rather
     * than an empty config.
     */
    override fun getDigest(params: DigestParams): DigestConfig? {
        val realm = realmProvider.getRealm()
        return try {
            val column = params.deviceType.deviceFlagName()
            val config = realm.where(ConfigItemStoredObject::class.java)
                .equalTo(column, true)
                .and()
                .equalTo("rubricName", params.rubricName)
                .findAll()
                .h("position", SortOrder.ASCENDING)
            val meta = realm.where(DigestMetaStoredObject::class.java)
                .equalTo("rubricName", params.rubricName)
                .findFirst() as DigestMetaStoredObject?
            config.toDigestConfig(meta?.updateTimeStamp ?: 0L)
        } catch (exception: Exception) {
            null
        } finally {
            realm.close()
        }
    }

    /**
     * Replaces the stored article with newsDetails while carrying over the user's own fields; see
     * mergeWithStored.
     */
    override fun updateNewsDetails(newsDetails: NewsDetailsStoredObject): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            newsDetails.mergeWithStored(realm)
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Null or empty posts return before a realm is opened. The incoming posts are inserted at
     * index 0, ahead of the stored ones, and the article's updateTimeStamp takes the batch
     * timestamp. An unknown article commits with no change.
     */
    override fun addPosts(newsId: Long, newPosts: NewsPostsStoredObject) {
        val incoming = newPosts.posts ?: return
        if (incoming.isEmpty()) return
        val realm = realmProvider.getRealm()
        try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.also { details ->
                    realm.Q0(incoming)
                    details.posts?.addAll(0, incoming.toPostsList())
                    details.updateTimeStamp = newPosts.timeStamp
                }
            realm.commitTransaction()
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * Runs only when pollImages has at least one answer. For each block of the article that holds
     * an images poll, it copies isActive when the incoming value is non-null, along with
     * votedUsersCount. It also copies isVoted and votesCount for answers matched by id. Stored
     * answers with no incoming match keep their values.
     */
    override fun updatePollAnswers(newsId: Long, pollImages: ImagesPollStoredObject) {
        if (pollImages.answers?.isNotEmpty() != true) return
        val realm = realmProvider.getRealm()
        try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.detailsList
                ?.forEach { blockElement ->
                    blockElement.getImagesPoll()?.let { existingPoll ->
                        pollImages.settingsPoll?.isActive?.let { existingPoll.settingsPoll?.isActive = it }
                        existingPoll.votedUsersCount = pollImages.votedUsersCount
                        existingPoll.answers?.forEach { answer ->
                            pollImages.answers?.firstOrNull { it.id == answer.id }?.let {
                                answer.isVoted = it.isVoted
                                answer.votesCount = it.votesCount
                            }
                        }
                        realm.O0(blockElement)
                    }
                }
            realm.commitTransaction()
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /**
     * Only reads; no transaction is opened. Every block is scanned and result is overwritten each
     * time, so with several poll blocks the last one wins. No poll, or a failure, returns an empty
     * ImagesPollItem().
     */
    override fun updatePollImages(newsId: Long): ImagesPollItem {
        val realm = realmProvider.getRealm()
        var result: ImagesPollStoredObject? = null
        try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.detailsList
                ?.forEach { blockElement ->
                    if (blockElement.getImagesPoll() != null) {
                        result = blockElement.getImagesPoll() as ImagesPollStoredObject?
                    }
                }
            return result.toImagesPollItem() ?: ImagesPollItem()
        } catch (exception: Exception) {
            return ImagesPollItem()
        } finally {
            realm.close()
        }
    }

    /**
     * Returns an empty string for an unknown article, a null vote or a failure.
     */
    override fun getUserVote(newsId: Long): String {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.userVote ?: ""
        } catch (exception: Exception) {
            ""
        } finally {
            realm.close()
        }
    }

    /**
     * Stores vote as the user's choice. When count is true, the option named vote gains one and
     * the previous choice loses one, never dropping below zero. Example: previous "a" at 3 and new
     * vote "b" at 1 gives a = 2, b = 2. Voting again for the same option adds one, because the
     * when tests vote first.
     */
    override fun setUserVote(newsId: Long, vote: String, count: Boolean) {
        val realm = realmProvider.getRealm()
        try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.also { details ->
                    val previous = details.userVote ?: ""
                    details.userVote = vote
                    if (count) {
                        details.votes?.forEach {
                            when {
                                it.name == vote -> it.count = it.count + 1
                                it.name == previous -> if (it.count > 0) it.count -= 1
                            }
                        }
                    }
                }
            realm.commitTransaction()
        } catch (exception: Exception) {
        } finally {
            realm.close()
        }
    }

    /**
     * Filters by rubric, passes the photos through h on updatedAt descending, and takes up to
     * limit items at offset 0; unlike the paged queries there is no page argument.
     */
    override fun getPhotoOfTheDay(rubric: String, limit: Int): List<ArticleItem> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(PhotoOfTheDayStoredObject::class.java)
                .equalTo("rubricName", rubric)
                .findAll()
                .h("updatedAt", SortOrder.DESCENDING)
                .takePage(limit, 0)
                .toArticleItems()
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Same shape as getPhotoOfTheDay, for videos, mapped to ItemEntry.
     */
    override fun getVideoOfTheDay(rubric: String, limit: Int): List<ItemEntry> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(VideoOfTheDayStoredObject::class.java)
                .equalTo("rubricName", rubric)
                .findAll()
                .h("updatedAt", SortOrder.DESCENDING)
                .takePage(limit, 0)
                .toItemEntries()
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Reads every stored supercover regardless of rubric; a failure gives an empty list.
     */
    override fun getSupercovers(): List<SavedNewsItem> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(SupercoverStoredObject::class.java)
                .findAll()
                .toSavedNewsItems()
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Builds the summary from all stories after h on isViewed ascending; a failure gives a default
     * DigestStatus().
     */
    override fun getStoriesSummary(): DigestStatus {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(StoriesStoredObject::class.java)
                .findAll()
                .h("isViewed", SortOrder.ASCENDING)
                .toDigestStatus()
        } catch (exception: Exception) {
            DigestStatus()
        } finally {
            realm.close()
        }
    }

    /**
     * Reads the first weather, currency and traffic objects; each may be null when that section
     * was never saved. A failure gives a state with all three null.
     */
    override fun getDashboardInfo(): SettingsState {
        val realm = realmProvider.getRealm()
        return try {
            val weather = realm.where(WeatherStoredObject::class.java).findFirst() as WeatherStoredObject?
            val currency = realm.where(CurrencyStoredObject::class.java).findFirst() as CurrencyStoredObject?
            val traffic = realm.where(TrafficStoredObject::class.java).findFirst() as TrafficStoredObject?
            toSettingsState(weather, currency, traffic)
        } catch (exception: Exception) {
            SettingsState(null, null, null)
        } finally {
            realm.close()
        }
    }

    /**
     * Favorites only: h on publishAt descending, then the 1-based page with offset (page - 1) *
     * limit.
     */
    override fun getFavorites(page: Int, limit: Int): List<Article> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("isFavorite", true)
                .findAll()
                .h("publishAt", SortOrder.DESCENDING)
                .takePage(limit, (page - 1) * limit)
                .toArticles(true)
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Search results are not cached. For every article, saveListNewsParams and saveNewsDetails
     * each open their own realm and transaction, so a failure on one item does not undo the items
     * before it.
     */
    override fun cacheNewsList(newsList: List<Article>, params: NewsListQuery) {
        if (params.hasQuery()) return
        newsList.forEach { item ->
            item.saveListNewsParams(params)
            item.toStoredObject().saveNewsDetails()
        }
    }

    /**
     * Loads the path entries for params, resolves each to its article, and drops entries whose
     * article is missing. A failure returns an empty list.
     */
    override fun getPathNews(params: NewsListParams): List<Article> {
        val realm = realmProvider.getRealm()
        return try {
            realm.queryPaths(params)
                .takePage(params.endPosition, params.startPosition)
                .mapPaths(realm, params)
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Reads all stored opinions in query order and converts them to NewsSource.
     */
    override fun getOpinions(): List<NewsSource> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(OpinionStoredObject::class.java)
                .findAll()
                .mapOpinions()
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Deletes only this rubric's config items before adding the new ones, so other rubrics keep
     * theirs. Runs inside the caller's transaction.
     */
    private fun replaceConfigItems(
        rubricName: String,
        items: List<ConfigItemStoredObject>,
        realm: Realm
    ) {
        realm.where(ConfigItemStoredObject::class.java).equalTo("rubricName", rubricName).findAll().deleteAllFromRealm()
        items.forEach { realm.O0(it) }
    }

    /**
     * Same per-rubric replacement for the digest meta; exactly one meta object is passed to O0.
     */
    private fun replaceDigestMeta(
        rubricName: String,
        meta: DigestMetaStoredObject,
        realm: Realm
    ) {
        realm.where(DigestMetaStoredObject::class.java).equalTo("rubricName", rubricName).findAll().deleteAllFromRealm()
        realm.O0(meta)
    }

    /**
     * A null section leaves the stored rows in place. A non-null one first removes every stored
     * row of that type, across all rubrics.
     */
    private fun replaceWeather(weather: WeatherStoredObject?, realm: Realm) {
        if (weather == null) return
        realm.where(WeatherStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.O0(weather)
    }

    /**
     * Same null rule as replaceWeather, for currency.
     */
    private fun replaceCurrency(currency: CurrencyStoredObject?, realm: Realm) {
        if (currency == null) return
        realm.where(CurrencyStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.O0(currency)
    }

    /**
     * Same null rule as replaceWeather, for traffic.
     */
    private fun replaceTraffic(traffic: TrafficStoredObject?, realm: Realm) {
        if (traffic == null) return
        realm.where(TrafficStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.O0(traffic)
    }

    /**
     * A null or empty list keeps the rubric's stored photos. Otherwise those are cascade-deleted,
     * and only photos with a non-null image go to O0; the rest are dropped.
     */
    private fun replacePhotos(
        rubricName: String,
        photos: List<PhotoOfTheDayStoredObject>?,
        realm: Realm
    ) {
        if (photos.isNullOrEmpty()) return
        realm.where(PhotoOfTheDayStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .forEach { it.cascadeDelete() }
        photos.forEach { photo ->
            if (photo.image != null) {
                realm.O0(photo)
            }
        }
    }

    /**
     * Same rule as replacePhotos; here the filter is a non-null video.
     */
    private fun replaceVideos(
        rubricName: String,
        videos: List<VideoOfTheDayStoredObject>?,
        realm: Realm
    ) {
        if (videos.isNullOrEmpty()) return
        realm.where(VideoOfTheDayStoredObject::class.java)
            .equalTo("rubricName", rubricName)
            .findAll()
            .forEach { it.cascadeDelete() }
        videos.forEach { video ->
            if (video.video != null) {
                realm.O0(video)
            }
        }
    }

    /**
     * A null or empty list keeps the stored paths. Otherwise the rubric's paths are removed with
     * deleteAllFromRealm and every new path goes to O0 without filtering.
     */
    private fun replacePaths(
        rubricName: String,
        paths: List<PathStoredObject>?,
        realm: Realm
    ) {
        if (paths.isNullOrEmpty()) return
        realm.where(PathStoredObject::class.java).equalTo("rubricName", rubricName).findAll().deleteAllFromRealm()
        paths.forEach { realm.O0(it) }
    }

    /**
     * Only null keeps the stored opinions. An empty list deletes them all and adds nothing.
     */
    private fun replaceOpinions(
        opinions: List<OpinionStoredObject>?,
        realm: Realm
    ) {
        if (opinions == null) return
        realm.where(OpinionStoredObject::class.java).findAll().deleteAllFromRealm()
        realm.Q0(opinions)
    }

    private fun upsertNewsList(
        newsList: List<NewsDetailsStoredObject>,
        realm: Realm
    ) {
        if (newsList.isEmpty()) return
        newsList.forEach { it.upsertNews(realm) }
    }

    /**
     * Cascade-deletes every supercover, with no rubric filter.
     */
    private fun deleteSupercovers(realm: Realm) {
        realm.where(SupercoverStoredObject::class.java).findAll().forEach { it.cascadeDelete() }
    }

    private fun List<SupercoverStoredObject>.insertSupercovers(realm: Realm) {
        forEach { realm.V0(it) }
    }

    /**
     * True when the story is already viewed, has exactly one slide, or has a slide count equal to
     * slideCount + 1. Example: 3 slides with slideCount 2 is true, and with slideCount 1 false. A
     * null slides list counts as size 0.
     */
    private fun StoriesStoredObject.isFullyViewed(slideCount: Int): Boolean {
        return isViewed || slides?.size == 1 || (slides?.size ?: 0) == slideCount + 1
    }

    /**
     * Matches articles whose header or subheader contains queryText, then pages the whole result
     * with offset (page - 1) * limit.
     */
    private fun queryNewsByQuery(
        params: NewsListQuery,
        page: Int,
        limit: Int,
        realm: Realm
    ): List<Article> {
        val query = realm.where(NewsDetailsStoredObject::class.java)
            .contains("header", params.queryText)
            .or()
            .contains("subheader", params.queryText)
            .findAll()
        return query.takePage(limit, (page - 1) * limit).toArticles(true)
    }

    /**
     * Rubric, theme, tag and theme alias must all match exactly, so records saved for one list
     * never show up in another. The records are paged in query order.
     */
    private fun queryListNews(
        params: NewsListQuery,
        page: Int,
        limit: Int,
        realm: Realm
    ): List<Article> {
        val query = realm.where(ListNewsParamsStoredObject::class.java)
            .equalTo("rubricName", params.rubricName)
            .and()
            .equalTo("themeName", params.themeName)
            .and()
            .equalTo("tagName", params.tagName)
            .and()
            .equalTo("themeAlias", params.themeAlias)
            .findAll()
        return query.takePage(limit, (page - 1) * limit)
            .mapListParams(realm)
    }

    /**
     * Records whose article is missing, or for which toArticle returns null, are skipped, so a
     * page can hold fewer than limit articles.
     */
    private fun List<ListNewsParamsStoredObject>?.mapListParams(realm: Realm): List<Article> {
        if (this.isNullOrEmpty()) return emptyList()
        val result = ArrayList<Article>()
        for (it in this) {
            val details = realm.findNewsItem(it.newsId, true) ?: continue
            result.add(details)
        }
        return result
    }

    /**
     * The type filter is added only when viewType is not UNSPECIFIED, and it compares against the
     * lowercase enum name. With UNSPECIFIED all types for the path and rubric are returned. The
     * results then go through h on position ascending.
     */
    private fun Realm.queryPaths(params: NewsListParams): RealmResults<PathStoredObject> {
        var query: RealmQuery<PathStoredObject> = where(PathStoredObject::class.java)
            .equalTo("path", params.path)
            .and()
            .equalTo("rubricName", params.rubricName)
        if (params.viewType !== Appearance.UNSPECIFIED) {
            query = query.and().equalTo("type", params.viewType.name.lowercase())
        }
        return query.findAll().h("position", SortOrder.ASCENDING)
    }

    /**
     * params.enabled is passed as toArticle's forList flag. Each article's appearance is then
     * taken from its path entry's type.
     */
    private fun List<PathStoredObject>?.mapPaths(realm: Realm, params: NewsListParams): List<Article> {
        if (this.isNullOrEmpty()) return emptyList()
        val result = ArrayList<Article>()
        for (it in this) {
            val article = realm.findNewsItem(it.newsId, params.enabled) ?: continue
            article.appearance = Appearance.fromType(it.type)
            result.add(article)
        }
        return result
    }

    /**
     * Copies each stored opinion field by field into a NewsSource, keeping the query order.
     */
    private fun List<OpinionStoredObject>?.mapOpinions(): List<NewsSource> {
        if (this.isNullOrEmpty()) return emptyList()
        val result = ArrayList<NewsSource>()
        for (it in this) {
            result.add(
                NewsSource(
                    id = it.id,
                    commentsCount = it.commentsCount,
                    header = it.header,
                    isCommentsAllowed = it.isCommentsAllowed,
                    mainPhoto = it.mainPhoto,
                    publishAt = it.publishAt,
                    updatedAt = it.updatedAt,
                    viewsCount = it.viewsCount,
                    viewType = it.viewType,
                    subheader = it.subheader,
                    url = it.url,
                    authorAvatar = it.authorAvatar,
                    authorName = it.authorName
                )
            )
        }
        return result
    }

    /**
     * Returns null for a missing id and whenever toArticle returns null.
     */
    private fun Realm.findNewsItem(newsId: Long, forList: Boolean): Article? {
        return where(NewsDetailsStoredObject::class.java)
            .equalTo("id", newsId)
            .findFirst()
            .let { it as NewsDetailsStoredObject? }
            .toArticle(forList)
    }

    /**
     * answers must be non-null; a null list throws, which the getPollResult catch turns into the
     * default. Answers are keyed by id, so a repeated id keeps the last result.
     */
    private fun PollResultStoredObject.toPollResult(): PollResult {
        val answers = HashMap<String, Long>()
        this.answers!!.forEach {
            answers[it.id] = it.result
        }
        val voted = ArrayList<String>()
        this.votedAnswers?.forEach {
            voted.add(it)
        }
        return PollResult(
            answers = answers,
            multiChoice = this.isMultipleChoice,
            status = this.status,
            timeToFinish = this.timeToFinish,
            anonymous = this.totalAsNumber,
            durationMillis = this.totalCount,
            pollId = this.pollId,
            votedAnswers = voted,
            createdAt = this.timeStamp
        )
    }

    /**
     * Gives the boolean column name that getDigest filters on; UNKNOWN shares the phone column.
     */
    private fun DeviceType.deviceFlagName(): String {
        return when (this) {
            DeviceType.TABLET_PORT -> "isTablet"
            DeviceType.TABLET_LAND -> "isTabletLandscape"
            DeviceType.PHONE, DeviceType.UNKNOWN -> "isMobile"
        }
    }

    /**
     * Merges into the stored row with the same id when one exists, otherwise hands this object to
     * insertNews.
     */
    private fun NewsDetailsStoredObject.upsertNews(realm: Realm) {
        val stored = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst() as NewsDetailsStoredObject?
        if (stored != null) {
            stored.mergeNewsDetails(this, realm)
        } else {
            realm.insertNews(this)
        }
    }

    /**
     * Lists are combined through mergeRealmLists. Most fields take the incoming value, with three
     * exceptions: subheader is kept when the new one is null or empty, trend is kept when the new
     * one is null, and viewsCount keeps the larger value. Example: stored views 120 and incoming
     * 90 keep 120.
     */
    private fun NewsDetailsStoredObject.mergeNewsDetails(newsDetails: NewsDetailsStoredObject, realm: Realm) {
        val newRubrics = mergeRealmLists(rubrics, newsDetails.rubrics, realm)
        val newThemes = mergeRealmLists(themes, newsDetails.themes, realm)
        val newFormats = mergeRealmLists(formats, newsDetails.formats, realm)
        // A new main photo replaces the stored one
        val newMainPhoto: PhotoStoredObject? = if (newsDetails.mainPhoto != null) {
            mainPhoto?.deleteFromRealm()
            realm.O0(newsDetails.mainPhoto!!)
        } else {
            mainPhoto
        }
        val newTrend = newsDetails.trend ?: trend
        val newSubheader = if (!newsDetails.subheader.isNullOrEmpty()) newsDetails.subheader else subheader
        val newViewsCount = if (newsDetails.viewsCount > viewsCount) newsDetails.viewsCount else viewsCount
        commentsCount = newsDetails.commentsCount
        formats = newFormats
        header = newsDetails.header
        mainPhoto = newMainPhoto
        publishAt = newsDetails.publishAt
        rubrics = newRubrics
        subheader = newSubheader
        themes = newThemes
        trend = newTrend
        viewsCount = newViewsCount
        updateTimeStamp = newsDetails.updateTimeStamp
        isCommentsAllowed = newsDetails.isCommentsAllowed
        hasMainPhotoCommercialLabel = newsDetails.hasMainPhotoCommercialLabel
    }

    private fun Realm.insertNews(newsDetails: NewsDetailsStoredObject) {
        O0(newsDetails)
    }

    /**
     * Reads the stored favorite flag, last visit, vote and metaThemeName, the larger viewsCount
     * and the first images poll, and only then cascade-deletes the stored row. A deleted Realm
     * object can no longer be read, so this order is required. This object then carries those
     * values into O0.
     */
    private fun NewsDetailsStoredObject.mergeWithStored(realm: Realm) {
        val stored = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst() as NewsDetailsStoredObject?
        val favorite = stored?.isFavorite ?: false
        val lastVisit = stored?.lastVisitedTimeStamp ?: 0L
        val vote = stored?.userVote ?: ""
        val metaTheme = stored?.metaThemeName ?: ""
        val views = if (viewsCount > (stored?.viewsCount ?: 0L)) {
            viewsCount
        } else {
            stored?.viewsCount ?: 0L
        }
        // Taken before the delete; only the value returned through C0 is used afterwards.
        val previousPoll = stored.copyImagesPoll(realm)
        stored?.cascadeDelete()
        // Keeps the stored vote state but takes settingsPoll from this object's incoming poll.
        copyPollImagesIntoDetails(previousPoll)
        isFavorite = favorite
        lastVisitedTimeStamp = lastVisit
        viewsCount = views
        userVote = vote
        metaThemeName = metaTheme
        realm.O0(this)
    }

    /**
     * Every images-poll block gets the same previousPoll instance, whose settingsPoll ends up from
     * the last such block processed.
     */
    private fun NewsDetailsStoredObject.copyPollImagesIntoDetails(previousPoll: ImagesPollStoredObject?) {
        if (previousPoll == null) return
        detailsList?.forEach { blockElement ->
            blockElement.getImagesPoll()?.let {
                previousPoll.settingsPoll = it.settingsPoll
                blockElement.setImagesPoll(previousPoll)
            }
        }
    }

    /**
     * Returns at the first block holding an images poll; a null receiver or no poll yields null.
     */
    private fun NewsDetailsStoredObject?.copyImagesPoll(realm: Realm): ImagesPollStoredObject? {
        this?.detailsList?.forEach { blockElement ->
            blockElement.getImagesPoll()?.let {
                return realm.C0(it)
            }
        }
        return null
    }

    /**
     * Unlike mergeNewsDetails, overwrites exactly six fields with the incoming values, including a
     * null mainPhoto or a lower viewsCount. All other fields stay as stored. A new article goes to
     * O0 whole.
     */
    private fun NewsDetailsStoredObject.updateNewsFields(realm: Realm) {
        val stored = realm.where(NewsDetailsStoredObject::class.java).equalTo("id", id).findFirst() as NewsDetailsStoredObject?
        if (stored == null) {
            realm.O0(this)
        } else {
            stored.commentsCount = commentsCount
            stored.header = header
            stored.subheader = subheader
            stored.viewsCount = viewsCount
            stored.isCommentsAllowed = isCommentsAllowed
            stored.mainPhoto = mainPhoto
        }
    }

    /**
     * Opens its own realm and transaction for one article; used per item by cacheNewsList.
     */
    private fun NewsDetailsStoredObject.saveNewsDetails(): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            updateNewsFields(realm)
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Writes one ListNewsParamsStoredObject linking this article to the list parameters. Because
     * the key combines the article id with all four parameters, the same article in the same list
     * always produces the same key.
     */
    private fun Article.saveListNewsParams(
        newsListParams: NewsListQuery
    ): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            // The id joins newsId and the four list parameters, each after a "|". Example: newsId
            // 42 with "a", "b", "c", "d" gives "42|a|b|c|d".
            val id = buildString {
                append(id.toString())
                append('|').append(newsListParams.rubricName)
                append('|').append(newsListParams.themeName)
                append('|').append(newsListParams.tagName)
                append('|').append(newsListParams.themeAlias)
            }
            // newsId keeps the article id, which queryListNews later resolves through
            // findNewsItem.
            val listParams = ListNewsParamsStoredObject(
                key = id,
                rubricName = newsListParams.rubricName,
                themeName = newsListParams.themeName,
                tagName = newsListParams.tagName,
                newsId = this.id,
                themeAlias = newsListParams.themeAlias
            )
            realm.beginTransaction()
            realm.O0(listParams)
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Queries through r with lastVisitedTimeStamp and 0, then h on that column descending, then
     * the 1-based page with offset (page - 1) * limit.
     */
    override fun getRecentlyVisited(page: Int, limit: Int): List<Article> {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .r("lastVisitedTimeStamp", 0)
                .findAll()
                .h("lastVisitedTimeStamp", SortOrder.DESCENDING)
                .takePage(limit, (page - 1) * limit)
                .toArticles(true)
        } catch (exception: Exception) {
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Returns an empty string for an unknown article, a null alias or a failure.
     */
    override fun getNewsAlias(newsId: Long): String {
        val realm = realmProvider.getRealm()
        return try {
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.alias ?: ""
        } catch (exception: Exception) {
            ""
        } finally {
            realm.close()
        }
    }

    /**
     * As in setFavorite, an unknown newsId still commits and returns true; false comes only from
     * an exception.
     */
    override fun saveNewsAlias(newsId: Long, alias: String): Boolean {
        val realm = realmProvider.getRealm()
        return try {
            realm.beginTransaction()
            realm.where(NewsDetailsStoredObject::class.java)
                .equalTo("id", newsId)
                .findFirst()
                ?.let { it as NewsDetailsStoredObject }
                ?.also { it.alias = alias }
            realm.commitTransaction()
            true
        } catch (exception: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }
}
