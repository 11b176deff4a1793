/*
 * Builds a GET_POSTS request whose parameters carry the record id and last time, adding the region
 * only when it is set.
 */
package unnamed

class PostsRequest(
  private val recordId: Long,
  private val lastTime: Long,
  private val regionId: Int
) : NetworkRequest2 {

  override fun getRequestType(): ApiMethod = ApiMethod.GET_POSTS

  override fun getParameters(): Map<RequestParam, String> {
    return HashMap<RequestParam, String>().apply {
      set(RequestParam.RECORD_ID, recordId.toString())
      set(RequestParam.LAST_TIME, lastTime.toString())

      // A region of 0 leaves the parameter out.
      if(regionId != 0) {
        set(RequestParam.REGION_ID, regionId.toString())
      }
    }
  }
}
