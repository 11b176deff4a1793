/*
 * Through RequestFacade, the login and password go as fields and the session token goes as the
 * X-App-Session header, on the auth/register POST path.
 */
package unnamed

/** Registers a login with a password. */
class RegisterRequest(private val body: RegisterBody) : ApiRequest {
    override val type: RequestType get() = RequestType.REGISTER

    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to body.login,
        RequestParameter.PASSWORD to body.password,
        RequestParameter.X_APP_SESSION to body.sessionToken
    )
}
