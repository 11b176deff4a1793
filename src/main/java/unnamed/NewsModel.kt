package unnamed

/** The digest screen's name for the loaded digest it binds to its adapter. */
typealias NewsModel = DigestContent
