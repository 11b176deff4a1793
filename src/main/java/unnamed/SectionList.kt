/*
 * Carries feed entries plus a Long-keyed map of news details as a FeedElement.
 */
package unnamed

class SectionList(
    override val sectionList: List<FeedEntry>,
    override val sectionIdMap: Map<Long, NewsDetails>
) : FeedElement
