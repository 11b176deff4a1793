/*
 * Builds the parameters for a poll vote. Record, session, device, poll and answer ids are always
 * sent, while region and auth are added only when set.
 */
package unnamed

class PollVoteRequest(private val parameters: PollVoteParams) : ApiRequest {

    override fun getMethod(): ApiMethod
        = ApiMethod.PUT_IMAGES_POLLS_VOTE

    override fun getParameters(): Map<RequestParam, String> {
        val result = HashMap<RequestParam, String>()
        // A regionId of 0 counts as absent, so no REGION_ID key is sent.
        if (parameters.regionId != 0) {
            result[RequestParam.REGION_ID] = parameters.regionId.toString()
        }
        result[RequestParam.RECORD_ID] = parameters.recordId.toString()
        if (parameters.auth.isNotEmpty()) {
            result[RequestParam.X_APP_AUTH] = parameters.auth
        }
        result[RequestParam.X_APP_SESSION] = parameters.session
        result[RequestParam.X_APP_DEVICE_ID] = parameters.deviceId
        result[RequestParam.POLL_ID] = parameters.pollId.toString()
        result[RequestParam.ANSWER_ID] = parameters.answerId.toString()
        return result
    }
}
