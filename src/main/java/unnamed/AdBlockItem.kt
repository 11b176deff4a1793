package unnamed

/** The top-news grid's name for an ad slot (it spans the grid's width). */
typealias AdBlockItem = AdPlaceholder
