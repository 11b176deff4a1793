package unnamed

/** The ad block a native ads adapter shows (the pager of a slider block). */
typealias AdConfig = AdBlock
