package unnamed

/**
 * Holds one page of stories together with that page's index.
 */
class ListPage(
    val index: Int,
    val list: List<Story>
)
