package unnamed

/** The feed adapter's name for the loaded digest it binds (its arranged sections). */
typealias FeedModel = DigestContent
