package unnamed

class GetSessionRequest : ApiRequest {
    override val type: RequestType
        get() = RequestType.GET_SESSION

    /**
     * This request sends no parameters.
     */
    override val parameters: Map<RequestParameter, String>
        get() = emptyMap()
}
