package unnamed

/** One post of an article's live updates (online translation). */
data class NewsPost(
    val id: Long,
    val text: String = "",
    val publishAt: String = ""
)
