package unnamed

/** The entries of a feed entry that is a section ([FeedElement]); none for a single entry. */
val FeedEntry.items: List<FeedItem>
    get() = (this as? FeedElement)?.getItems() ?: emptyList()
