package unnamed

/** An article card of a digest section, with its number among the section's articles. */
class IndexedArticleEntry(article: Article, val index: Int = 0) : ArticleEntry(article)
