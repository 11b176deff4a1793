/*
 * Drives a comment list screen by turning comments from a loader into one flat list of display
 * rows and pushing that list to an attached controller. The rows are an optional groups block, a
 * sorting header, the comments with periodic ads, and an optional footer. Loader callbacks
 * registered in attachController either rebuild the whole list through buildItems or append or
 * insert rows in itemsStore.displayItems in place. The flags needsReload and isPaginating, set by
 * toggleSorting and reloadItems, choose the full-rebuild path for the next update. Scroll
 * callbacks toggle navigation buttons, request more pages and resume a pending jump to a specific
 * comment once more comments arrive.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import unnamed.CommentFeedLoader as CommentsLoader
import unnamed.CommentsFooterItem as FooterItem

class CommentsPresenter(
    private val commentsFacade: CommentsRepository3,
    private val commentsLoader: CommentsLoader,
    private val preferencesFacade: PreferencesFacade,
) : CommentsContract {

    private var controller: CommentsContract.Controller? = null
    private var feedId = 0L
    private var sourceType = 0
    private var expandedRoot = false
    private var canLoadMore = false
    /**
     * Count of rows shown before the list; set by setVisibleCount and used as the base for header
     * offsets, the paging threshold and the previous button.
     */
    private var itemOffset = 0
    /**
     * Set by toggleSorting so the next onCommentsUpdated rebuilds the whole list; cleared there or
     * on failure or empty results.
     */
    private var needsReload = false
    /**
     * Set by reloadItems; like needsReload, it sends the next update through a full rebuild.
     */
    private var isPaginating = false
    private var previousSize = 0
    private var promoCount = 0
    /**
     * Increments before each ad is created, so ad ids keep rising across rebuilds rather than
     * restarting.
     */
    private var adCounter = 0
    /**
     * Set together with scrollTargetId while a jump to a comment waits for more pages; the load
     * callbacks call scrollToComment again while it is set.
     */
    private var hasPendingScroll = false
    private var scrollTargetId = 0L
    private var scrollOffset = 0
    private var lastVisibleIndex = 0
    private var itemsPerPage = 0
    private var sorting: CommentSorting = CommentSorting.ASCENDING

    private var itemsStore = ItemsStore()
    private var footerText = ""

    private val disposables = DisposableBag()

    private var adInterval = 0
    private var adsEnabled = false

    /**
     * Ads are enabled only when the remote interval is nonzero, and an empty footer text means no
     * footer row is added.
     */
    init {
        FirebaseRemoteConfig.getInstance().apply {
            adInterval = getLong("adInterval_comments").toInt()
            footerText = getString("adPlaceDetailsFeed")
        }
        adsEnabled = adInterval != 0
    }

    /**
     * True only for an in-range top-level comment (level 0), so replies and non-comment rows never
     * advance the ad counter.
     */
    private fun isFreshCommentAt(items: List<Any>, index: Int): Boolean =
        items.size > index && items[index] is CommentItem
                && (items[index] as CommentItem).level == 0

    /**
     * An ad is due when the count of top-level comments since the last ad reaches adInterval + 1,
     * which puts adInterval threads between ads.
     */
    private fun isAdSlot(position: Int): Boolean = position == adInterval + 1

    /**
     * Both callers run only when adInterval is nonzero. Example: 10 items with adInterval 3 gives
     * 10 + (3 - 1) = 12 rows to scan.
     */
    private fun countExpectedItems(): Int =
        itemsStore.items.size + (itemsStore.items.size / adInterval - 1)

    /**
     * With adInterval 3 and top-level comments at 0..7, the fourth comment makes the count 4 at
     * i=3, so an ad goes in at 3 and the count resets. The shifted comment is then counted again
     * at i=4, and the next ad lands at i=7.
     */
    private fun buildItemsWithAds(): MutableList<Any> {
        val result = CommentMapper.toItems(itemsStore.items).toMutableList<Any>()
        val expectedSize = countExpectedItems()
        var freshCount = 0
        for (i in 0 until expectedSize) {
            if (isFreshCommentAt(result, i)) freshCount++
            if (isAdSlot(freshCount)) {
                result.add(i, AdItem(++adCounter))
                freshCount = 0
            }
        }
        return result
    }

    /**
     * Appends ads only after the last existing ad, so rows already placed keep their positions. It
     * checks the row after i and inserts there, which keeps the new ad after the row at i.
     */
    private fun insertAdsForward() {
        val startIndex = itemsStore.displayItems.indexOfFirst { it is CommentItem }
        val expectedSize = countExpectedItems() + startIndex - 1
        var freshCount = 0
        val lastAdIndex = findLastAdIndex()
        for (i in lastAdIndex until expectedSize) {
            if (isFreshCommentAt(itemsStore.displayItems, i + 1)) freshCount++
            if (isAdSlot(freshCount)) {
                adCounter++
                itemsStore.displayItems.add(i + 1, AdItem(adCounter))
                freshCount = 0
            }
        }
    }

    /**
     * The header offset is reset to itemOffset first and raised by 2 only when the loading and
     * groups rows are added, so it always matches the rows placed before the sorting header.
     */
    private fun buildItems(): MutableList<Any> {
        val result = mutableListOf<Any>()
        itemsStore.setHeaderOffset(itemOffset)
        val groups = commentsLoader.groups
        if (groups != null && hasAnyContent(groups)) {
            result.add(LoadingItem())
            result.add(GroupsItem(groups))
            // promoCount grows on every rebuild that shows groups. calcHeaderOffset does not use
            // it.
            promoCount++
            itemsStore.setHeaderOffset(itemOffset + 2)
        }
        result.add(SortingHeaderItem(commentsLoader.totalCount, sorting))
        if (adsEnabled) result.addAll(buildItemsWithAds())
        else result.addAll(CommentMapper.toItems(itemsStore.items))
        if (footerText.isNotEmpty()) {
            result.add(FooterItem())
        }
        return result
    }

    // Index of the last ad item, or 0 when there is none
    private fun findLastAdIndex(): Int =
        itemsStore.displayItems.mapIndexed { i, item -> if (item is AdItem) i else 0 }.maxOrNull() ?: 0

    /**
     * Number of rows before the first comment, used to map a comment position to a list position.
     * With groups it is itemOffset plus 3; otherwise itemOffset plus 1 for the sorting header.
     */
    private fun calcHeaderOffset(): Int {
        // This reads itemsStore.groups, not the loader, so it follows the groups stored by the
        // last setGroups call.
        return if (itemsStore.groups != null && hasAnyContent(itemsStore.groups!!)) {
            itemOffset + 3
        } else {
            itemOffset + 1
        }
    }

    private fun hasAnyContent(groups: CommentItemGroups): Boolean =
        listOf(groups.firstGroup, groups.secondGroup, groups.thirdGroup, groups.fourthGroup)
            .any { !it.isNullOrEmpty() }

    private fun mergeComments(comments: List<Comment>) {
        // Hidden comments drop every update, including the one that would clear needsReload or
        // isPaginating.
        if (preferencesFacade.isCommentsHidden()) return
        when {
            // This branch follows a sorting toggle. The store was reset, so the whole list is
            // rebuilt, and the footer index and a true flag are passed to the controller.
            needsReload -> {
                itemsStore.addComments(comments)
                itemsStore.setGroups(commentsLoader.groups)
                needsReload = false
                val newItems = buildItems()
                itemsStore.displayItems.clear()
                itemsStore.displayItems.addAll(newItems)
                controller?.updateItems(
                    itemsStore.displayItems,
                    itemsStore.footerIndex,
                    sorting,
                    commentsLoader.totalCount,
                    true
                )
            }

            // This branch follows reloadItems and rebuilds the whole list as well, but passes no
            // trailing flag.
            isPaginating -> {
                itemsStore.addComments(comments)
                itemsStore.setGroups(commentsLoader.groups)
                isPaginating = false
                val newItems = buildItems()
                itemsStore.displayItems.clear()
                itemsStore.displayItems.addAll(newItems)
                controller?.updateItems(
                    itemsStore.displayItems,
                    itemsStore.footerIndex,
                    sorting,
                    commentsLoader.totalCount
                )
            }

            itemsStore.isReloading() -> {
                itemsStore.addComments(comments)
                itemsStore.setGroups(commentsLoader.groups)
                val newItems = buildItems()
                itemsStore.displayItems.clear()
                itemsStore.displayItems.addAll(newItems)
                controller?.updateItems(
                    itemsStore.displayItems,
                    sorting = sorting,
                    totalCount = commentsLoader.totalCount
                )
            }

            else -> {
                // Plain append. The trailing footer is removed first and added back after the new
                // comments and ads, so it stays the last row.
                itemsStore.addComments(comments)
                if (itemsStore.displayItems.lastOrNull() is FooterItem) {
                    itemsStore.displayItems.remove(itemsStore.displayItems.lastOrNull())
                }
                val newItems = CommentMapper.toItems(comments)
                itemsStore.displayItems.addAll(newItems)
                if (adInterval != 0) insertAdsForward()
                if (footerText.isNotEmpty()) itemsStore.displayItems.add(FooterItem())
                // The sorting header is updated in place so its total matches the loader without a
                // rebuild.
                itemsStore.displayItems.forEach {
                    if (it is SortingHeaderItem) it.updateCount(commentsLoader.totalCount)
                }
                controller?.updateItems(
                    itemsStore.displayItems,
                    sorting = sorting,
                    totalCount = commentsLoader.totalCount
                )
                // Retries a pending jump now that more comments may include the target.
                if (hasPendingScroll) scrollToComment(scrollTargetId)
            }
        }
    }

    private fun requestPage(feedId: Long, sourceType: Int) {
        commentsLoader.requestPage(feedId, sourceType)
        // While the store reports loading, the current rows are shown again. Otherwise the loader
        // reloads with the current sorting and the requested flag is cleared.
        if (itemsStore.isLoading()) {
            controller?.showItems(buildItems())
        } else {
            commentsLoader.loadAt(sorting)
            itemsStore.setRequested(false)
        }
    }

    private fun applyVoteToComment(commentId: Long, positive: Boolean) {
        // Runs only after a successful vote. It bumps the stored comment's like or dislike count
        // and every matching vote entry, then tells the controller.
        val yd = itemsStore.findComment(commentId)
        yd?.let {
            if (positive) it.commentData.likesCount++
            else it.commentData.dislikesCount++
        }
        for (cv in itemsStore.votesFor(commentId)) {
            if (positive) cv.likes++
            else cv.dislikes++
        }
        controller?.updateVote(commentId, positive)
    }

    override fun voteComment(feedId: Long, commentId: Long, isPositive: Boolean) {
        // An error leaves local counts unchanged, because the error handler does nothing.
        disposables.add(
            commentsFacade.vote(
                feedId,
                commentId,
                if (isPositive) CommentVote.POSITIVE else CommentVote.NEGATIVE,
                sourceType
            )
                .subscribe(
                    { applyVoteToComment(commentId, isPositive) },
                    { })
        )
    }

    /**
     * The listener runs exactly once on each path: an unknown comment, success or error.
     */
    override fun submitAnswer(commentId: Long, onAnswerHandledListener: () -> Unit) {
        val target = itemsStore.findComment(commentId)
        if (target == null) {
            onAnswerHandledListener()
            return
        }
        disposables.add(
            commentsFacade.answer(target)
                .subscribe(
                    { onAnswerHandledListener() },
                    { onAnswerHandledListener() }
                )
        )
    }

    override fun loadNextPage() = commentsLoader.loadNextPage()

    override fun resetFeed() {
        itemsStore.setPaused(false)
        this.commentsLoader.loadAt(sorting)
    }

    /**
     * Only crossings of the threshold change the scroll-to-top button. Example: itemOffset 2 with
     * no groups gives offset 3 and threshold 2, so moving from 1 to 2 shows the button.
     */
    override fun onVisibleIndexChanged(x: Int) {
        if (x == lastVisibleIndex) return
        val topThreshold = calcHeaderOffset() - 1
        val wasAbove = lastVisibleIndex < topThreshold
        val nowAbove = x < topThreshold
        if (wasAbove != nowAbove) {
            lastVisibleIndex = x
            controller?.setScrollToTopVisible(x >= topThreshold)
        } else {
            lastVisibleIndex = x
        }
    }

    override fun cancel() {
        commentsLoader.cancel()
        // A CompositeDisposable that has been disposed also disposes anything added later, so
        // votes or answers started after this call are cancelled immediately.
        disposables.dispose()
    }

    override fun setVisibleCount(j: Int) {
        itemOffset = j
    }

    override fun bindFeed(feedId: Long, sourceType: Int, expandedRoot: Boolean, canLoadMore: Boolean) {
        this.feedId = feedId
        this.sourceType = sourceType
        this.expandedRoot = expandedRoot
        this.canLoadMore = canLoadMore
        // Without further paging the first page is requested at once. Otherwise the current rows
        // are shown again only while loading.
        if (!canLoadMore) requestPage(feedId, sourceType)
        else if (itemsStore.isLoading()) {
            controller?.showItems(buildItems())
        }
    }

    /**
     * Both branches back up the current items and reset the store before loading. Descending order
     * reloads through loadAt, while ascending uses the loader's reload.
     */
    override fun reloadItems() {
        if (sorting == CommentSorting.DESCENDING) {
            isPaginating = true
            previousSize = itemsStore.items.size
            itemsStore.backupItems.clear()
            itemsStore.backupItems.addAll(itemsStore.items)
            itemsStore.reset()
            commentsLoader.loadAt(sorting)
        } else {
            isPaginating = true
            previousSize = itemsStore.items.size
            itemsStore.backupItems.clear()
            itemsStore.backupItems.addAll(itemsStore.items)
            itemsStore.reset()
            commentsLoader.reload()
        }
    }

    override fun addLoadListener(listener: () -> Unit) = commentsLoader.addLoadListener(listener)

    override fun stopLoading() = commentsLoader.stopLoading()

    override fun pauseUpdates() = itemsStore.setPaused(true)

    override fun scrollToPrevious() {
        controller?.scrollToPosition(itemOffset - 1)
    }

    override fun attachController(controller: CommentsContract.Controller) {
        this.controller = controller
        // The listener reaches the controller through the outer field, so a later attachController
        // call redirects its output.
        commentsLoader.addListener(object : CommentsLoader.Listener {
            override fun showLoading(active: Boolean) {
                this@CommentsPresenter.controller?.showLoading(active)
            }

            override fun onRefreshingChanged(active: Boolean) {
                this@CommentsPresenter.controller?.setRefreshing(active)
            }

            override fun onCommentsLoaded(comments: List<Comment>) {
                if (preferencesFacade.isCommentsHidden()) return
                // While reloading, the list is rebuilt. Otherwise new comments go in right after
                // the sorting header, so this page appears above the existing comments.
                if (itemsStore.isReloading()) {
                    itemsStore.addComments(comments)
                    itemsStore.setGroups(commentsLoader.groups)
                    itemsStore.displayItems.clear()
                    itemsStore.displayItems.addAll(buildItems())
                    this@CommentsPresenter.controller?.updateItems(
                        itemsStore.displayItems,
                        sorting = sorting,
                        totalCount = commentsLoader.totalCount
                    )
                } else {
                    itemsStore.addComments(comments)
                    val newItems = CommentMapper.toItems(comments)
                    var headerIdx = 0
                    itemsStore.displayItems.forEachIndexed { idx, item ->
                        if (item is SortingHeaderItem) {
                            item.updateCount(commentsLoader.totalCount)
                            // headerIdx becomes the row after the header. Example: a header at 2
                            // inserts at 3. With no header found it stays 0, and the comments
                            // reach the store but are not shown.
                            headerIdx = idx + 1
                        }
                    }
                    if (headerIdx != 0) {
                        itemsStore.displayItems.addAll(headerIdx, newItems)
                    }
                    this@CommentsPresenter.controller?.updateItems(
                        itemsStore.displayItems,
                        sorting = sorting,
                        totalCount = commentsLoader.totalCount
                    )
                    if (hasPendingScroll) {
                        scrollToComment(scrollTargetId)
                    }
                }
            }

            override fun onLoadFailed(err: Throwable) {
                // Clearing both flags keeps a later update from being taken as a reload. The list
                // is replaced by a zero-count header and an error row.
                isPaginating = false
                needsReload = false
                itemsStore.displayItems.getOrNull(0)?.let { itemsStore.displayItems.clear() }
                itemsStore.displayItems.addAll(
                    listOf(
                        SortingHeaderItem(0, sorting),
                        ErrorItem()
                    )
                )
                this@CommentsPresenter.controller?.updateItems(itemsStore.displayItems, sorting = sorting)
            }

            override fun showError(error: Throwable) = onLoadFailed(error)

            override fun onEmpty() {
                // This mirrors onLoadFailed but shows an empty-state row instead of an error row.
                isPaginating = false
                needsReload = false
                itemsStore.displayItems.getOrNull(0)?.let { itemsStore.displayItems.clear() }
                itemsStore.displayItems.addAll(
                    listOf(
                        SortingHeaderItem(
                            0,
                            sorting
                        ), EmptyItem()
                    )
                )
                this@CommentsPresenter.controller?.updateItems(itemsStore.displayItems, sorting = sorting)
            }

            override fun onCommentsUpdated(comments: List<Comment>) = mergeComments(comments)
        })
    }

    override fun scrollToComment(targetId: Long) {
        hasPendingScroll = true
        scrollTargetId = targetId
        controller?.setScrollInProgress(true)
        // The store returns a negative position when the target cannot be shown as-is. The two
        // cases are handled below.
        var position = itemsStore.positionOf(targetId)
        // -1: the comment is not loaded yet, load more and retry after loading
        if (position == -1) {
            loadNextPage()
            return
        }
        // -2: the comment is hidden under collapsed parents
        if (position == -2) {
            for (parentId in itemsStore.parentIdsOf(targetId)) {
                expandReplies(parentId)
            }
            // Ancestors are expanded first so the target has a real row, and then its position is
            // looked up again.
            position = itemsStore.positionOf(targetId)
        }
        expandReplies(targetId)
        controller?.setScrollInProgress(false)
        // The store position counts only comment rows, so the header offset is added to get the
        // list position.
        controller?.scrollToPosition(position + calcHeaderOffset())
        hasPendingScroll = false
        scrollTargetId = 0L
    }

    override fun getSortingOrder(): CommentSorting = sorting

    override fun getItemsPerPage(): Int = itemsPerPage

    override fun voteCommentAnalytics(commentId: Long, isPositive: Boolean) {
        disposables.add(
            commentsFacade.vote(
                feedId,
                commentId,
                if (isPositive) CommentVote.POSITIVE else CommentVote.NEGATIVE,
                sourceType
            )
                .subscribe({
                    applyVoteToComment(commentId, isPositive)
                    EventTracker.track(VoteEvent(Answer.YES))
                }, { })
        )
    }

    override fun onScrolled(x: Int) {
        if (x == scrollOffset) return
        // Paging starts once the offset passes itemOffset - 4. Example: itemOffset 10 requests a
        // page at 7 and beyond, unless the store is loading or paging is off.
        if (!itemsStore.isLoading() && canLoadMore && x > itemOffset - 4) {
            requestPage(feedId, sourceType)
        }
        // As in onVisibleIndexChanged, the previous button changes only when the offset crosses
        // itemOffset.
        val nearTop = scrollOffset < itemOffset
        val isTop = x < itemOffset
        if (nearTop != isTop) {
            scrollOffset = x
            controller?.setPreviousVisible(x >= itemOffset)
        } else {
            scrollOffset = x
        }
    }

    override fun setSorting(sorting: CommentSorting) {
        this.sorting = sorting
    }

    override fun toggleSorting() {
        sorting = if (sorting == CommentSorting.ASCENDING) CommentSorting.DESCENDING
        else CommentSorting.ASCENDING
        preferencesFacade.setSortingOrder(this.sorting.value)
        // The reset store and needsReload send the next onCommentsUpdated through the full-rebuild
        // branch with the new order, which is also saved to preferences.
        needsReload = true
        previousSize = itemsStore.items.size
        itemsStore.reset()
        commentsLoader.loadAt(this.sorting)
    }

    override fun setItemsPerPage(y: Int) {
        itemsPerPage = y
    }

    override fun expandReplies(targetId: Long) {
        val found = itemsStore.findComment(targetId) ?: return
        val parentPos = itemsStore.findIndex(targetId) ?: return
        var adjPos = parentPos
        val replies = found.childList
        // When the comment is collapsed, its children are inserted right after it and the list is
        // rebuilt. When it is expanded, only the affected range is refreshed.
        if (!itemsStore.isExpanded(targetId)) {
            itemsStore.expandAt(adjPos + 1, replies)
            adjPos++
            val maxLevel = if (expandedRoot) 4 else 2
            // Replies deeper than the limit (4 with expandedRoot, else 2) get the parent's author
            // id, time, title and verified flag, with false when that flag is null. The mapped
            // list is discarded, but each reply is changed in place.
            if (found.level >= maxLevel) {
                replies.map {
                    it.parentComment = ParentComment(
                        found.commentData.author.id,
                        found.commentData.postedAt,
                        found.commentData.title,
                        found.commentData.author.verified ?: false
                    )
                    it
                }
            }
            val newItems = buildItems()
            itemsStore.displayItems.clear()
            itemsStore.displayItems.addAll(newItems)
            controller?.updateItems(
                itemsStore.displayItems,
                sorting = sorting,
                totalCount = commentsLoader.totalCount
            )
        } else {
            val childCount = itemsStore.getChildCount(adjPos)
            itemsStore.updateRange(adjPos, childCount)
            // The store index is offset by the header rows, plus 1 to skip the parent row itself.
            controller?.updateRange(calcHeaderOffset() + adjPos + 1, childCount)
        }
    }
}
