package unnamed

/** What a news list's rows report: a news read or opened, a section or a list link tapped. */
interface ListCallback {
    fun markRead(id: Long)
    fun onItemClicked(id: Long, position: Int)
    fun onSectionClicked(sectionUid: Long, section: String)
    fun onListClicked(listUid: Long, list: String)
}
