package unnamed

/** A news row of a digest section, with its number among the section's news. */
class IndexedNewsEntry(article: Article, val index: Int) : ArticleEntry(article)
