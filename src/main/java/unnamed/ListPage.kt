package unnamed

/**
 * Holds one page of stories together with that page's index.
 */
class ListPage(
    val index: Int,
    val list: List<Story>
) {
    /** The stories of the page (the stories container's names for [list]). */
    val stories: List<Story> get() = list
    val items: List<Story> get() = list
}
