/*
 * Presents a digest's photos of the day as a FeedElement: its items are exactly the photo list it
 * was given, and it has no nested news.
 */
package unnamed

/** The photos of the day of a digest, under a subtitle. */
class ArticleItemsSection(@get:JvmName("getPhotoItems") val items: List<ArticleItem>, val subtitle: String) : FeedElement {

    /**
     * This returns the same list that was passed in. The JvmName on the property renames its
     * getter, so it does not clash with this override on the JVM.
     */
    override fun getItems(): List<FeedEntry> = items

    /**
     * This is always empty, so looking up a news item by id in this section finds nothing.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
