/*
 * Read-only bundle of paging, filter and search values for a feed request; every argument is
 * optional.
 */
package unnamed

class FeedRequest(
    val page: Int = 0,
    val initialList: List<Long> = emptyList(),
    val rubric: String = "",
    val theme: String = "",
    val tag: String = "",
    val format: String = "",
    val query: String = "",
    val offset: Int = 0,
    val title: String = "",
    val timestamp: Long = 0,
    val newsAlias: String = ""
)
