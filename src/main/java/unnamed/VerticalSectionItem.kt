/*
 * Keeps the raw row items and a lookup map. getItems filters the raw list down to feed entries on
 * every call.
 */
package unnamed

/** A section shown as a vertical column inside a horizontal row (tablets). */
class VerticalSectionItem(
    @get:JvmName("getRowItems") val items: List<Any>,
    private val childMap: Map<Long, NewsDetails> = emptyMap()
) : FeedElement, FeedEntry {
    /**
     * Java sees the items property as getRowItems, so this method does not clash with it on the
     * JVM.
     */
    override fun getItems(): List<FeedEntry> = items.filterIsInstance<FeedEntry>()

    override fun getChildMap(): Map<Long, NewsDetails> = childMap
}
