package unnamed

/** The top-news grid's name for its "more" link row (it spans the grid's width). */
typealias WideItem = LinkItem
