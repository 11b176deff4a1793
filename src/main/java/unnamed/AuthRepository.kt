/*
 * Declares the account operations as Rx Singles, plus one synchronous token check. The three
 * default methods are thin aliases over sendVerificationCode, hasStoredToken and login, so an
 * implementation has to supply only the abstract members.
 */
package unnamed

import io.reactivex.Single

/**
 * The account's data: log-in, registration by phone or e-mail, confirmation codes, password
 * restore, and the tokens the other requests are signed with.
 */
interface AuthRepository {
    /** Logs in; gives the user id, or "" when the server's answer lacks a token or id. */
    fun login(authParams: AuthParams): Single<String>
    fun refreshToken(): Single<String>
    fun getStoredCredentials(): Single<AccessData>
    fun fetchNewToken(): Single<String>
    /**
     * Answers synchronously, unlike the other calls; observeAuthState wraps it in a Single that
     * evaluates it only when subscribed.
     */
    fun hasStoredToken(): Boolean
    fun sendRestoreRequest(username: String): Single<Boolean>
    fun sendVerificationCode(username: String): Single<Boolean>
    fun getDeviceId(): Single<String>
    fun getSessionToken(): Single<String>
    fun register(registerParams: RegisterParams): Single<Boolean>
    fun logout(): Single<Boolean>
    fun verifyCode(username: String, code: String): Single<Boolean>
    fun signUpWithPassword(number: String, code: String, password: String): Single<Boolean>

    /** Asks the server to send a new confirmation code to the number. */
    fun checkPhoneNumber(number: String): Single<Boolean> = sendVerificationCode(number)

    /** Whether a user is signed in now. */
    fun observeAuthState(): Single<Boolean> = Single.fromCallable { hasStoredToken() }

    /** Logs in and gives the user id ("" when it failed). */
    fun getUserId(authParams: AuthParams): Single<String> = login(authParams)
}
