package unnamed

/** The news item of lists and feeds: the same type as the article details (NewsDetails). */
typealias Article = NewsDetails
