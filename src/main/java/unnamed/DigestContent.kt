package unnamed

/** What the digest screen shows once loaded: its arranged sections and when they were loaded. */
class DigestContent(val elements: List<FeedElement>, val timestamp: Long) : LifeCycleEvent
