package unnamed

/** A link resolved to an article. */
class NewsId(val id: Long)
