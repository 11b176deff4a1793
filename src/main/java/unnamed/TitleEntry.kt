package unnamed

/** The closing row of a digest section: its "all news" caption and where it leads. */
class TitleEntry(val title: String, val titleId: String?) : FeedEntry
