/*
 * Describes a get-user-account API request whose parameters are the region id as a decimal string
 * and the auth token.
 */
package unnamed

class UserAccountRequest(private val regionId: Int,
                         private val authToken: String) : ApiRequest {
  override fun type(): RequestType {
    return RequestType.GET_USER_ACCOUNT
  }

  override fun getParameters(): Map<ParamKey, String> {
    val map = HashMap<ParamKey, String>()
    map[ParamKey.REGION_ID] = regionId.toString()
    map[ParamKey.X_APP_AUTH] = authToken
    return map
  }
}
