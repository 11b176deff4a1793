package unnamed

/** [FeedEntry] that holds an [Article]. */
class ArticleDataHolder(val articleData: Article) : FeedEntry
