package unnamed

/** The top-news row's name for the digest screen's actions. */
typealias OnSectionClickListener = DigestActions
