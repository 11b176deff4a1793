/*
 * Funnels row events to the list. Four defaults form two pairs, so each pair needs one override,
 * while the section and list taps are abstract.
 */
package unnamed

/**
 * What a news list's rows report: a news read or opened, a section or a list link tapped. The
 * lists name the first two actions two ways (markRead or onNewsViewed, onItemClicked or
 * onNewsClicked): a list overrides one name of each pair, the other hands over to it.
 */
interface ListCallback {
    /**
     * A list that overrides neither markRead nor onNewsViewed recurses between them until the
     * stack overflows. The same holds for the two click methods.
     */
    fun markRead(id: Long) {
        onNewsViewed(id)
    }

    fun onNewsViewed(id: Long) {
        markRead(id)
    }

    fun onItemClicked(id: Long, position: Int) {
        onNewsClicked(id, position)
    }

    /**
     * The pageNumber given here arrives as position in onItemClicked, unchanged.
     */
    fun onNewsClicked(id: Long, pageNumber: Int) {
        onItemClicked(id, pageNumber)
    }

    fun onSectionClicked(sectionUid: Long, section: String)
    fun onListClicked(listUid: Long, list: String)
}
