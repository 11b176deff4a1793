package unnamed

/** A feed row with its layout: the first commit's other name of [LayoutNewsItem]. */
typealias LayoutItem = LayoutNewsItem
