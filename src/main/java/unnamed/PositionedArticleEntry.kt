package unnamed

/** An article of a trending list, with its place (from 1). */
class PositionedArticleEntry(article: Article, val position: Int) : ArticleEntry(article)
