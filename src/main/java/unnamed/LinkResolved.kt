package unnamed

/** A link the app shows itself: an article (its id). */
class LinkResolved(val newsId: Long)
