package unnamed

/** A row of a news list (the lists' name for a feed entry). */
typealias FeedItem = FeedEntry
