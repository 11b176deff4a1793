package unnamed

/** A live post in a feed's rows (the presenter's scroll anchor). */
typealias NewsPostItem = NewsPost
