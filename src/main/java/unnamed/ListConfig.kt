package unnamed

import com.bumptech.glide.RequestManager

/**
 * The history's way to describe its adapter: the row callbacks, the next page, the list's state,
 * images, the page size and whether covers show. Gives the adapter's [ListDependencies].
 */
@Suppress("UNUSED_PARAMETER")
fun ListConfig(
    listCallback: ListCallback,
    resetCallback: () -> Unit,
    listStateDelegate: ListStateStore,
    imageRequest: RequestManager,
    pageSize: Int,
    coverOptions: Boolean
): ListDependencies = ListDependencies(
    callback = listCallback,
    loadMoreCallback = resetCallback,
    colorizer = ReadMarkColorizer(),
    listParams = null,
    adsManager = null,
    requestManager = imageRequest,
    pageLimit = pageSize,
    component = null,
    context = null,
    isCompact = !coverOptions
)
