package unnamed

/** A section a horizontal row can show as it is (a feed element of its own kind). */
interface SectionElement : FeedElement
