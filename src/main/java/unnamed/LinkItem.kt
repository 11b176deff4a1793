package unnamed

/** A "more" link closing a section: its title and where it leads (a rubric or news list link). */
class LinkItem(val url: String?, val name: String?) : FeedEntry
