/*
 * Turns a ConfirmBody into a registration-confirmation request whose parameters are the login, the
 * code and the session token.
 */
package unnamed

/** Confirms a registration by phone with the code the server sent. */
class ConfirmRequest(private val body: ConfirmBody) : ApiRequest {
    override val type: RequestType get() = RequestType.CONFIRM_REGISTRATION

    /**
     * Builds a new map on each call and passes the values exactly as given.
     */
    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to body.login,
        RequestParameter.CODE to body.code,
        RequestParameter.X_APP_SESSION to body.sessionToken
    )
}
