/*
 * Merges newly arrived posts into the current article details and pushes the rebuilt list to a
 * view. loadNewsUpdates subscribes to the update stream, holds unseen posts in items, and reports
 * their count. applyData then merges that buffer into the details, rebuilds the feed through the
 * RequestFactory with the current sort order, and scrolls to the first buffered post. seenPostIds
 * stops duplicates across batches. lastId and pageSize are kept so reload can restart the stream
 * with the same parameters.
 */
package unnamed

import io.reactivex.functions.Consumer

class NewsFeedPresenter(
    private val getNewsUpdatesInteractor: GetNewsUpdatesInteractor,
    private val detailsFactory: RequestFactory,
    private val viewController: NewsListView,
    private val preferencesFacade: PreferencesFacade
) {

    /**
     * Posts received but not yet merged into the feed. It is cleared on apply, on reload and on
     * each new subscription.
     */
    private val items = ArrayList<NewsPost>()
    /**
     * IDs already known. The caller seeds this set and each accepted post adds to it, so a
     * repeated post is held only once.
     */
    private val seenPostIds = HashSet<Long>()
    private var sortOrder: Order = Order.DEFAULT
    private var lastId: Long = 0
    private var pageSize: Int = 0
    private var disposable: Disposable? = null

    fun dispose() {
        disposable?.dispose()
    }

    fun getSortOrder(): Order = sortOrder

    fun applyData(data: NewsFeedData, adsHandler: ResultListener<Any>) {
        val merged = ArrayList<NewsPost>()
        merged.addAll(items)
        // Only the buffered posts are sorted by date. The existing detail posts are appended after
        // them as they are.
        CollectionUtils.orderByDate(merged)
        merged.addAll(data.details.posts)

        val details = data.details
        val updatedDetails = NewsDetails(
            details.id, details.authors, details.commentsCount,
            details.commercialLabel, details.url, details.formats,
            details.title, details.headerKeywords, details.isCommentsAllowed,
            details.isCommercial, details.hasMainPhotoCommercialLabel, details.isCriminal,
            details.isMatureContent, details.isValidated, details.links,
            details.mainPhoto,
            merged,
            details.publishAt, details.rubrics, details.rugionCommentsUuid,
            details.socialShare, details.subheader, details.sourceAndAuthors,
            details.tags, details.detailsList, details.themes,
            details.trend, details.type, details.testResults,
            details.totalTestCount, details.updatesStatus, details.url,
            details.urlComments, details.viewsCount, details.updateTimeStamp,
            details.isFavorite, details.lastVisitedTimeStamp, details.appearance
        )

        val container = NewsContainer(updatedDetails)
        val feedData = detailsFactory.create(container, this.sortOrder, adsHandler, preferencesFacade)

        // Finds the first buffered post in the rebuilt list before items is cleared. It is -1 when
        // nothing is held or no NewsPostItem has that id.
        val position = if (items.getOrNull(0) != null) indexOfPost(feedData.items, items[0].id) else -1

        items.clear()
        viewController.clearItems()
        viewController.showItems(feedData)
        if (position != -1) {
            viewController.scrollToPosition(position)
        }
    }

    /**
     * Flips between DEFAULT and REVERSED and rebuilds from data as given. Buffered posts are not
     * merged here and stay in items.
     */
    fun toggleSortOrder(data: NewsFeedData, adsHandler: ResultListener<Any>) {
        val current = sortOrder
        val defaultOrder = Order.DEFAULT
        sortOrder = if (current == defaultOrder) Order.REVERSED else defaultOrder

        val feedData = detailsFactory.create(
            NewsContainer(data.details),
            sortOrder,
            adsHandler,
            preferencesFacade
        )
        viewController.showItems(feedData)
    }

    fun reload() {
        viewController.clearItems()
        items.clear()
        // Copies seenPostIds because loadNewsUpdates clears that set before adding the passed IDs.
        // Passing the field itself would leave the set empty.
        val hashSet = HashSet<Long>()
        hashSet.addAll(seenPostIds)
        loadNewsUpdates(this.lastId, this.pageSize, System.currentTimeMillis(), hashSet)
    }

    fun loadNewsUpdates(lastId: Long, pageSize: Int, currentTime: Long, initPostsIds: Set<Long>) {
        // Disposes the previous subscription, so only one stream adds to items at a time.
        disposable?.dispose()
        items.clear()
        seenPostIds.clear()
        seenPostIds.addAll(initPostsIds)
        this.lastId = lastId
        this.pageSize = pageSize

        val observable = getNewsUpdatesInteractor.getUpdates(lastId, pageSize, currentTime)
        val onUpdates = Consumer<NewPostsResult> { result ->
            for (post in result.posts) {
                if (!seenPostIds.contains(post.id)) {
                    items.add(post)
                    seenPostIds.add(post.id)
                }
            }
            // The count is the total held so far, not this batch's size. Two batches of 3 new
            // posts report 3, then 6.
            if (items.isNotEmpty()) {
                viewController.notifyItemsAdded((items.size))
            }
        }
        // errors of the update stream are ignored
        disposable = observable.subscribe(onUpdates, Consumer<Throwable> { })
    }

    private fun indexOfPost(list: List<*>, id: Long): Int {
        var index = 0
        for (item in list) {
            if (item is NewsPostItem && (item as NewsPostItem).id == id) {
                return index
            }
            index++
        }

        return -1
    }

    interface NewsListView {
        fun scrollToPosition(position: Int)
        fun clearItems()
        fun notifyItemsAdded(count: Int)
        fun showItems(data: NewsFeedData)
    }
}
