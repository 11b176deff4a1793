/*
 * Turns the log-in form's body into an authorize request whose two parameters, keyed by
 * RequestParameter, are the login and the password.
 */
package unnamed

/** Log-in with a login and password. */
class AuthRequest(private val body: AuthBody) : ApiRequest {
    override val type: RequestType get() = RequestType.AUTHORIZE

    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to body.login,
        RequestParameter.PASSWORD to body.password
    )
}
