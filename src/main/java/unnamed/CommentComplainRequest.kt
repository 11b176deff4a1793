/*
 * Builds a POST comment-complaint request by copying the authentication, session, device and
 * complaint fields into a map of request parameters.
 */
package unnamed

class CommentComplainRequest(private val params: CommentComplainParams) : ApiRequest {

    override fun getRequestType(): RequestType {
        return RequestType.POST_COMMENTS_COMPLAIN
    }

    override fun getParameters(): Map<RequestParameter, String> {
        val out = HashMap<RequestParameter, String>()
        out[RequestParameter.X_APP_AUTH] = params.auth
        out[RequestParameter.X_APP_SESSION] = params.session
        out[RequestParameter.X_APP_DEVICE_ID] = params.deviceId

        // A region id of "0" leaves the key out of the map entirely rather than sending it.
        if (params.regionId != "0") {
            out[RequestParameter.REGION_ID] = params.regionId
        }
        out[RequestParameter.RECORD_ID] = params.recordId
        out[RequestParameter.COMMENT_ID] = params.commentId
        out[RequestParameter.REASON] = params.reason
        out[RequestParameter.TEXT] = params.text
        return out
    }

}
