package unnamed

/**
 * Pairs display text with its target url.
 */
class LinkItem(val text: String, val url: String) : FeedEntry {
    /** The "more" row's name (a section's title) and the text MoreLinkViewHolder shows. */
    val name: String
        get() = text
    val title: String
        get() = text

    /** The section the link opens (SectionClickListener.onSectionClick reads its address and name). */
    val section: LinkItem
        get() = this
}
