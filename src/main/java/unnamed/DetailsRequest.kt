/*
 * A GET_DETAILS request carrying the login and the session token as its only parameters.
 */
package unnamed

/** Asks the server to send a confirmation code to the login (a phone number). */
class DetailsRequest(private val login: String, private val sessionToken: String) : ApiRequest {
    /**
     * The request type tells the API layer which call to make.
     */
    override val type: RequestType get() = RequestType.GET_DETAILS

    /**
     * Both values are sent as given, under the LOGIN and X_APP_SESSION keys.
     */
    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to login,
        RequestParameter.X_APP_SESSION to sessionToken
    )
}
