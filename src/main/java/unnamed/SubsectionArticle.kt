package unnamed

/** An article of a digest's subsection list. */
class SubsectionArticle(article: Article) : ArticleEntry(article)
