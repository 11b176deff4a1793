package unnamed

/**
 * Which news to open from the favourites or the history: the chosen id, its position among the
 * list's ids (the article screen pages through them) and the page size.
 */
@Suppress("UNUSED_PARAMETER")
fun NewsListParams(
    selectedNewsId: Long,
    selectPosition: Int,
    newsIds: List<Long>,
    pageSize: Int = 0
): NewsParams = NewsParams(selectPosition, newsIds, newsId = selectedNewsId)
