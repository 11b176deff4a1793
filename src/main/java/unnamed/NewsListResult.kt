package unnamed

/** One page of a stored news list. */
class NewsListResult(val articles: List<Article>)
