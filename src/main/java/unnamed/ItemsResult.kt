/*
 * Pairs a screen's rows with a flag that says their data is stale.
 */
package unnamed

/**
 * Rows for a list screen and whether the data behind them is stale (the screen then says it could
 * not load fresh data).
 */
class ItemsResult<T>(val items: List<T>, private val stale: Boolean) {
    /**
     * Returns the stale flag given at construction.
     */
    fun hasMore(): Boolean = stale
}
