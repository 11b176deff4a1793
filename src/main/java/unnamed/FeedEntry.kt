package unnamed

/** One entry of a feed section (an article, a header, a photo, an ad slot, ...). */
interface FeedEntry
