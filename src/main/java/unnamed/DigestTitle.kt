/*
 * A feed element that is also its own single entry, so the title section turns into exactly one
 * row.
 */
package unnamed

/** The title row at the top of a digest. */
class DigestTitle : FeedElement, FeedEntry {

    /**
     * The element is its own entry, so the list shows this object.
     */
    override fun getItems(): List<FeedEntry> = listOf(this)

    /**
     * Has no news children.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
