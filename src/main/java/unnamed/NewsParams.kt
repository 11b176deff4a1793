package unnamed

/** Which news to open from a list: its position in the ids the reader pages through, and the text size. */
class NewsParams(
    val index: Int,
    val ids: List<Long>,
    val textSize: Int = 0,
    val newsId: Long = ids.getOrNull(index) ?: 0L
)
