package unnamed

/** The line that closes a digest section (its rows end here). */
class FooterBlock : FeedEntry
