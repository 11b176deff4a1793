package unnamed

/** Opens a link outside the app: the same as LinkOpener (ACTION_VIEW, nothing when no app takes it). */
typealias ExternalLinks = LinkOpener
