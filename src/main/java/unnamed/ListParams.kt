/*
 * Carries paging and query settings for a list request; only key and query lack defaults.
 */
package unnamed

class ListParams(
    val pageKey: Long?,
    val query: String?,
    val page: Int = 0,
    val expanded: Boolean = false,
    val order: Order = Order.DEFAULT
)
