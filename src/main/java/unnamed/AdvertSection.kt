package unnamed

/** A news column with its ad slot (tablets): the first commit's other name of [VerticalSectionItem]. */
typealias AdvertSection = VerticalSectionItem
