package unnamed

/** A subsection's column of news: the first commit's other name of [VerticalSectionAdapter]. */
typealias SubsectionNewsAdapter = VerticalSectionAdapter
