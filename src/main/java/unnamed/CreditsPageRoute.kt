/*
 * Describes a GET_STATIC_PAGE request whose NAME parameter is "credits".
 */
package unnamed

class CreditsPageRoute : NetworkRequest2 {
    override fun getMethod(): ApiMethod
        = ApiMethod.GET_STATIC_PAGE

    /**
     * A new map is built on each call, so callers may change it without touching later requests.
     */
    override fun getParameters(): Map<RequestParam, String>
        = HashMap<RequestParam, String>().apply { put(RequestParam.NAME, "credits") }
}
