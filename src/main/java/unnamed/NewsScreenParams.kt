package unnamed

/**
 * Which news to open from a rubric/theme/tag/search list: its position among the list's ids (the
 * news pager pages through them and loads the list's further pages by its filters).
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
): NewsParams = NewsParams(positionInList, ids, newsId = newsId,
    listQuery = NewsListQuery(rubric, theme, tag, queryText = query))
