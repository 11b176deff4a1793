/*
 * Declares get/set pairs for the access token, the user id and the session token, plus a read-only
 * device id.
 */
package unnamed

/**
 * Where the account's tokens live between runs.
 */
interface AuthStorage {
    fun getAccessToken(): String
    fun setAccessToken(token: String)
    fun getUserId(): String
    fun setUserId(userId: String)
    fun getSessionToken(): SessionToken
    fun storeSessionToken(token: SessionToken)
    fun getDeviceId(): String
}
