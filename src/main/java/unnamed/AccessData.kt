/*
 * isAuthorized looks only at the token, so an empty token means a guest whatever userId holds.
 */
package unnamed

/**
 * The signed-in user's access token and id; both are empty for a guest.
 */
data class AccessData(val accessToken: String, val userId: String) {

    fun token(): String = accessToken

    fun userId(): String = userId

    fun isAuthorized(): Boolean = accessToken.isNotEmpty()
}
