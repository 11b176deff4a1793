/*
 * Adapts the favourites callbacks into a ListDependencies for NewsListAdapter. It passes no ads
 * manager, component or context, so the adapter never builds an ad block and shows article rows
 * only.
 */
package unnamed

import com.bumptech.glide.RequestManager

/**
 * The favourites' way to build their rows' adapter: a row shown (read), the row actions, the next
 * page, the decoration, images, columns and the compact mode. Gives the list's [NewsListAdapter].
 */
@Suppress("UNUSED_PARAMETER")
fun NewsListPresenter(
    onItemShown: (Long) -> Unit,
    actions: NewsItemActions,
    loadMore: () -> Unit,
    decoration: ListDecoration,
    glide: RequestManager,
    columnCount: Int,
    isCompact: Boolean
): NewsListAdapter = NewsListAdapter(
    ListDependencies(
        callback = object : ListCallback {
            // markRead forwards the shown row's id to onItemShown.
            override fun markRead(id: Long) = onItemShown(id)
            // A row tap becomes actions.onItemOpened with the same id and position.
            override fun onItemClicked(id: Long, position: Int) = actions.onItemOpened(id, position)
            // Section and list taps do nothing in this list.
            override fun onSectionClicked(sectionUid: Long, section: String) {}
            override fun onListClicked(listUid: Long, list: String) {}
        },
        loadMoreCallback = loadMore,
        colorizer = ReadMarkColorizer(),
        listParams = null,
        adsManager = null,
        requestManager = glide,
        pageLimit = 0,
        component = null,
        context = null,
        isCompact = isCompact
    )
)
