package unnamed

/** The news of an advert section's column: the first commit's other name of [VerticalSectionAdapter]. */
typealias AdvertSectionAdapter = VerticalSectionAdapter
