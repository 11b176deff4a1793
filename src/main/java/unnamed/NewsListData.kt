package unnamed

/** The rows a news list shows (one [ArticleEntry] per article, plus what the ad inserter adds). */
class NewsListData(val entries: List<FeedEntry>)
