package unnamed

/**
 * The comment rows' registry of vote listeners: the name the comment delegates give the
 * GlobalListenerRegistry the article adapter passes them.
 */
typealias ListController = GlobalListenerRegistry
