package unnamed

/** The photos of the day of a rubric, and the one to start at. */
class PollList(val items: List<ArticleItem>?, val index: Int) {
    val photos: List<ArticleItem> get() = items ?: emptyList()
}
