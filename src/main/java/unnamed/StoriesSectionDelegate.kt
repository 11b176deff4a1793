package unnamed

/** The feed's stories row (FeedAdapter's name for the first commit's StoriesSectionAdapterDelegate). */
typealias StoriesSectionDelegate = StoriesSectionAdapterDelegate
