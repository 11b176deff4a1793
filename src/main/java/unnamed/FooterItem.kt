package unnamed

/** The foot of an article: its authors, date, comment count, tags and the readers' votes. */
class FooterItem(
    val authors: String,
    val publishAt: String,
    val commentsCount: Long,
    val categories: List<String>,
    val votes: PollVotes,
    val label: CommercialLabel? = null
) : ContentBlock {

    /** The article's tags (the footer's labels). */
    val tags: List<String> get() = categories
}
