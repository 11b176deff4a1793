/*
 * Presents several subsections as one feed element: items are concatenated in add order and news
 * maps are merged.
 */
package unnamed

/** The digest's subsection lists shown side by side, as one section. */
class SubsectionsGroup : FeedElement {

    val sections: MutableList<SubsectionsSection> = ArrayList()

    fun add(section: SubsectionsSection) {
        sections.add(section)
    }

    override fun getItems(): List<FeedEntry> = sections.flatMap { it.getItems() }

    /**
     * Merges into one HashMap in list order; for a duplicate id, the later section's details win.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = sections.fold(HashMap()) { all, section ->
        all.putAll(section.getChildMap())
        all
    }
}
