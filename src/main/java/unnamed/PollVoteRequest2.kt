/*
 * Builds the parameter map for a GET_IMAGES_POLLS_VOTE request from VoteParams, writing each value
 * as a string.
 */
package unnamed

class PollVoteRequest2(
    private val params: VoteParams
) : NetworkRequest2 {

    override fun getMethod(): ApiMethod = ApiMethod.GET_IMAGES_POLLS_VOTE

    override fun getParameters(): Map<RequestParam, String> {
        val map = hashMapOf<RequestParam, String>()
        // The region is left out when its id is 0 and auth is left out when its token is empty.
        // Record, session, device and poll ids are always added.
        if (params.regionId() != 0) {
            map[RequestParam.REGION_ID] = params.regionId().toString()
        }
        map[RequestParam.RECORD_ID] = params.recordId().toString()
        if (params.authToken().isNotEmpty()) {
            map[RequestParam.X_APP_AUTH] = params.authToken()
        }
        map[RequestParam.X_APP_SESSION] = params.sessionId()
        map[RequestParam.X_APP_DEVICE_ID] = params.deviceId()
        map[RequestParam.POLL_ID] = params.pollId().toString()
        return map
    }
}
