package unnamed

/**
 * Which news to open from a rubric/theme/tag/search list: its position among the list's ids (the
 * article screen pages through them) and the list's filters. The article screen needs the ids and
 * the position; the filters are the list's own.
 */
@Suppress("UNUSED_PARAMETER")
fun NewsScreenParams(
    positionInList: Int,
    ids: List<Long>,
    rubric: String,
    tag: String,
    theme: String,
    author: String,
    query: String,
    category: Int,
    alias: String,
    newsId: Long,
    source: String
): NewsParams = NewsParams(positionInList, ids, newsId = newsId)
