/*
 * Requests the comment complaint reasons with a GET. The region id is sent only when it differs
 * from the string "0", so region "0" yields an empty parameter map.
 */
package unnamed

class ComplainReasonsRequest(private val params: Region) : ApiRequest {

    override fun getMethod(): ApiMethod = ApiMethod.GET_COMMENTS_COMPLAIN_REASONS

    override fun getParameters(): Map<ApiParameter, String>? {
        val hashMap = HashMap<ApiParameter, String>()
        if (params.regionId != "0") {
            hashMap[ApiParameter.REGION_ID] = params.regionId
        }
        return hashMap
    }
}
