/*
 * Bundles feed sections, photos and videos with a millisecond timestamp.
 */
package unnamed

class SectionedContent(
    val sectionItems: List<FeedElement>,
    val photos: List<ArticleItem>,
    val videos: List<ItemEntry>,
    val timestamp: Long
) {
    /**
     * Stale only past 300,000 ms.
     */
    fun isStale(): Boolean {
        val now = System.currentTimeMillis()
        val max = 300_000 // 5 минут
        return now - timestamp > max
    }

    companion object
}
