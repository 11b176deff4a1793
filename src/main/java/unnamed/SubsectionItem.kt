package unnamed

/** A subsection's list of news: the first commit's other name of [SubsectionsSection]. */
typealias SubsectionItem = SubsectionsSection
