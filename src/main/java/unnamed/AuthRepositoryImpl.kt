/*
 * Implements the authentication repository over a connectivity check, a remote auth provider and
 * local auth storage, returning every operation as an RxJava Single. Most network operations check
 * connectivity first and fail with NoInternetConnectionException when offline. Operations that
 * need a session token get it from getSessionToken, which reuses the stored token while it is
 * usable and otherwise fetches and stores a new one. Login and session-token results are written
 * back through helper function objects that reach storage via the internal authStorage field.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

class AuthRepositoryImpl(
    private val networkManager: NetworkManager,
    internal val authStorage: AuthStorage,
    private val authProvider: AuthProvider
) : AuthRepository {

    /**
     * Connectivity is read when login is called, because Single.just takes an already computed
     * value; the flatMap only branches on it. An incomplete response passes through
     * AuthResponseHandler and emits an empty string rather than an error.
     */
    override fun login(authParams: AuthParams): Single<String> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    authProvider.login(authParams)
                        .map(AuthResponseHandler(this))
                } else {
                    Single.error<String>(NoInternetConnectionException(""))
                }
            }

    /**
     * Unlike getSessionToken, this always requests a new session token from the provider and
     * stores it before emitting its string value.
     */
    override fun refreshToken(): Single<String> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    authProvider.getSessionToken()
                        .doOnSuccess(RefreshSaver(this))
                } else {
                    Single.error<SessionToken>(NoInternetConnectionException("No internet at getting token"))
                }
            }
            .map(RefreshTokenExtractor)

    /**
     * fromCallable defers the storage read until subscription, so the credentials reflect storage
     * at that moment.
     */
    override fun getStoredCredentials(): Single<AccessData> =
        Single.fromCallable { readAuthCredentials() }

    override fun fetchNewToken(): Single<String> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    authProvider.getToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }

    /**
     * Blocking check that is true only while a non-empty access token is stored, so it turns false
     * after logout blanks the token.
     */
    override fun hasStoredToken(): Boolean = authStorage.getAccessToken().isNotEmpty()

    override fun sendRestoreRequest(username: String): Single<Boolean> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    // Connectivity is checked again inside getSessionToken only when the stored
                    // token must be replaced.
                    getSessionToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }
            .flatMap { token ->
                authProvider.restore(username, token)
            }
            .map(RestoreTypeCheck)

    override fun sendVerificationCode(username: String): Single<Boolean> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    getSessionToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }
            .flatMap { token ->
                authProvider.fetchDetails(username, token)
            }
            .map(VerificationStatusCheck)

    /**
     * Reads the device id when called, not when subscribed, since Single.just takes a ready value.
     */
    override fun getDeviceId(): Single<String> = Single.just(authStorage.getDeviceId())

    // Uses the stored token while it is usable, otherwise fetches and stores a new one.
    override fun getSessionToken(): Single<String> =
        Single.fromCallable { readSessionToken() }
            .flatMap { token ->
                if (isTokenUsable(token)) {
                    Single.just(token)
                } else {
                    // Reached only for an empty or expired token; the new token is stored via
                    // SessionSaver before being unwrapped.
                    if (networkManager.isOnline()) {
                        authProvider.getSessionToken()
                            .doOnSuccess(SessionSaver(this))
                    } else {
                        Single.error<SessionToken>(NoInternetConnectionException("No internet at getting token"))
                    }
                }
            }
            .map(SessionTokenExtractor)

    override fun register(registerParams: RegisterParams): Single<Boolean> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    // Registration goes through refreshToken, so it always sends a freshly fetched
                    // session token rather than a stored one.
                    refreshToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }
            .flatMap { token ->
                authProvider.register(registerParams, token)
            }
            .map(RegisterUserIdCheck)

    /**
     * Clears only the access token and user id; the stored session token stays, and the Single
     * always emits true.
     */
    override fun logout(): Single<Boolean> = Single.fromCallable { clearStoredCredentials() }

    override fun verifyCode(username: String, code: String): Single<Boolean> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    getSessionToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }
            .flatMap { token ->
                authProvider.registerWithPhone(username, code, token)
            }
            .map(VerifyUserIdCheck)

    override fun signUpWithPassword(number: String, code: String, password: String): Single<Boolean> =
        Single.just(networkManager.isOnline())
            .flatMap { online ->
                if (online) {
                    getSessionToken()
                } else {
                    Single.error<String>(NoInternetConnectionException())
                }
            }
            .flatMap { token ->
                authProvider.fetchDetailsExtended(number, code, password, token)
            }
            .map(SignUpStatusCheck)

    private fun readAuthCredentials(): AccessData =
        AccessData(authStorage.getAccessToken(), authStorage.getUserId())

    private fun readSessionToken(): SessionToken = authStorage.getSessionToken()

    /**
     * Example: a token with value "abc" that has expired is unusable, so getSessionToken fetches a
     * replacement.
     */
    private fun isTokenUsable(token: SessionToken): Boolean =
        token.value().isNotEmpty() && !token.isExpired()

    private fun clearStoredCredentials(): Boolean {
        // Blank values rather than removal are what hasStoredToken's emptiness check relies on.
        authStorage.setAccessToken("")
        authStorage.setUserId("")
        return true
    }
}
