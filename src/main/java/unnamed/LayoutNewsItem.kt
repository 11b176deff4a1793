package unnamed

/** A digest row (a section or an entry) with the layout the tablet grid gives it. */
class LayoutNewsItem(val content: Any, val layout: ItemLayout) : FeedItemWrapper {
    override fun feedEntry(): Any = content

    /** The wrapped row (the stories row's name for [content]). */
    val data: Any get() = content
}
