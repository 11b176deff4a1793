/*
 * Describes a GET_SESSION API request that sends no parameters.
 */
package unnamed

class GetSessionRequest : ApiRequest {
    override val type: RequestType
        get() = RequestType.GET_SESSION

    override fun getParameters(): Map<RequestParameter, String>
        = emptyMap()
}
