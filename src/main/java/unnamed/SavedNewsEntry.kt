package unnamed

/** A supercover of a digest. */
class SavedNewsEntry(val item: SavedNewsItem) : FeedEntry
