/*
 * A plain holder of the menu's parts, each empty or null by default.
 */
package unnamed

/**
 * The overflow menu of the news screens: the rubrics and themes (as menu rows), the themes again
 * as the feed's theme strip, the hot news and when the menu was stored. The default is empty.
 */
class OverflowMenuData(
    val rubrics: List<Serializable2> = emptyList(),
    val themes: List<Serializable2> = emptyList(),
    val feedItems: List<ThemeItem> = emptyList(),
    val hotNew: HotNewsItem? = null,
    val timeStamp: Long = 0L
) {
    /**
     * Only rubrics and themes decide emptiness; feed items or a hot news item on their own still
     * count as empty.
     */
    fun isEmpty(): Boolean = rubrics.isEmpty() && themes.isEmpty()
}
