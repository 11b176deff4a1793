package unnamed

/** A "more" link closing a section: its title and where it leads (a rubric or news list link). */
class LinkItem(val url: String?, val name: String?) : FeedEntry {
    /** The row's text (MoreLinkViewHolder). */
    val title: String
        get() = name ?: ""

    /** The section the link opens (SectionClickListener.onSectionClick reads its address and name). */
    val section: LinkItem
        get() = this
}
