package unnamed

/** A place in an article's list after which the article's title is repeated (before related blocks). */
interface InsertionMarker
