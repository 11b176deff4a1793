package unnamed

/**
 * Which news to open from a list: its position in the ids the reader pages through, and the text size;
 * [listQuery]: the rubric/theme/tag list the ids come from (a pager then loads its further pages).
 */
class NewsParams(
    val index: Int,
    val ids: List<Long>,
    val textSize: Int = 0,
    val newsId: Long = ids.getOrNull(index) ?: 0L,
    val listQuery: NewsListQuery? = null
)
