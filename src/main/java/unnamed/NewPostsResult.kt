package unnamed

/** The new posts of an online article (newest first) and when they came. */
class NewPostsResult(val posts: List<NewsPost>, val timeStamp: Long)
