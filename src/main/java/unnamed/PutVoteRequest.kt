/*
 * Builds a PUT_VOTE request by mapping the vote parameters, auth token and user onto parameter
 * keys.
 */
package unnamed

class PutVoteRequest(private val params: PutVoteParams) : ApiRequest {

    override fun type() = RequestType.PUT_VOTE

    override fun getParameters(): Map<ParameterKey, String?> {
        val params: MutableMap<ParameterKey, String?> = HashMap()
        // A region id of "0" is left out, so that key is absent rather than sent.
        if (this.params.regionId != "0") {
            params[ParameterKey.REGION_ID] = this.params.regionId
        }
        params[ParameterKey.RECORD_ID] = this.params.recordId
        params[ParameterKey.X_APP_AUTH] = this.params.authToken
        params[ParameterKey.USER] = this.params.userId
        params[ParameterKey.COMMENT_ID] = this.params.commentId
        params[ParameterKey.VOTE] = this.params.vote
        return params
    }
}
