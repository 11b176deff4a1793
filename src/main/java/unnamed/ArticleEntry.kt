package unnamed

/** An article row of a feed or a list. */
open class ArticleEntry(val article: Article) : FeedEntry
