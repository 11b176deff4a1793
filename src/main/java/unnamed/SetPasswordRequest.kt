/*
 * A set-password API request that maps the phone number, the code, the new password and the
 * session token to request keys.
 */
package unnamed

/** Sets a new password for a phone number with the code the server sent to it. */
class SetPasswordRequest(
    private val number: String,
    private val code: String,
    private val password: String,
    private val sessionToken: String
) : ApiRequest {
    override val type: RequestType get() = RequestType.SET_PASSWORD

    /**
     * The phone number goes under LOGIN. The session token is an ordinary parameter under
     * X_APP_SESSION. All values are passed exactly as given, even when empty.
     */
    override fun getParameters(): Map<RequestParameter, String> = mapOf(
        RequestParameter.LOGIN to number,
        RequestParameter.CODE to code,
        RequestParameter.PASSWORD to password,
        RequestParameter.X_APP_SESSION to sessionToken
    )
}
