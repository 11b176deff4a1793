/*
 * Describes a paged widget news request as a path and a query map.
 */
package unnamed

/**
 * A request for a page of news as the news widgets ask for it: its path (toString, relative to
 * the host) and its query parameters.
 */
class GetRequest(val page: Int, val limit: Int, val regionId: Int = 0) {

    /**
     * Every value is sent as a decimal string; for example, page 2 and limit 20 give page=2,
     * limit=20, regionId=0.
     */
    fun getParams(): Map<String, String> = mapOf(
        "page" to page.toString(),
        "limit" to limit.toString(),
        "regionId" to regionId.toString()
    )

    /**
     * Returns a copy with the new region and leaves the original unchanged.
     */
    fun forRegion(regionId: Int) = GetRequest(page, limit, regionId)

    /**
     * Returns the request path rather than a debug form, so string building uses it as the path.
     */
    override fun toString(): String = PATH

    companion object {
        const val PATH = "weather/news"
    }
}
