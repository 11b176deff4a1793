/*
 * A digest section of video-of-the-day entries under a subtitle, used as a feed element.
 */
package unnamed

/** The videos of the day of a digest, under a subtitle. */
class ItemsSection(@get:JvmName("getVideoItems") val items: List<ItemEntry>, val subtitle: String) : FeedElement {

    override fun getItems(): List<FeedEntry> = items

    /**
     * Videos have no child news, so this map is always empty.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
