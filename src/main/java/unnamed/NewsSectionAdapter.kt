package unnamed

/** The news of a horizontal strip: the first commit's other name of [HorizontalNewsAdapter]. */
typealias NewsSectionAdapter = HorizontalNewsAdapter
