/*
 * Carries the parameters of a news request, all held as strings.
 */
package unnamed

class NewsRequestParams(
        val recordId: String,
        val page: String,
        val pageSize: String,
        val sort: String,
        val xAppAuth: String,
        val regionId: String
)
