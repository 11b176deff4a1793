package unnamed

/** The top-news grid's name for a section's subtitle header (it spans the grid's width). */
typealias HeaderItem = HeaderEntry
