package unnamed

/** The heading of a digest section and where it leads. */
class HeaderEntry(val subtitle: String, val subtitleId: String?) : FeedEntry
