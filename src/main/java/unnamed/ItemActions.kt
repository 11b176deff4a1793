package unnamed

/** What a news feed row reports (the feed rows' actions, as the digest's rows take them). */
typealias ItemActions = DigestActions
