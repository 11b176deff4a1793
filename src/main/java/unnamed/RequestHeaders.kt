/*
 * Holds the xAppAuth, regionId and profileId strings for a request.
 */
package unnamed

class RequestHeaders(
    val xAppAuth: String,
    val regionId: String,
    val profileId: String,
)
