/*
 * Sends the login and the session token as the RESTORE request's two parameters, each under its
 * own key.
 */
package unnamed

/** Starts restoring the password of a login. */
class RestoreRequest(private val login: String, private val sessionToken: String) : ApiRequest {
    override val type: RequestType get() = RequestType.RESTORE

    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to login,
        RequestParameter.X_APP_SESSION to sessionToken
    )
}
