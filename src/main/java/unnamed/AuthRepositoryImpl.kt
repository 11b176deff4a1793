package unnamed

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

/**
 * Offline checks are made here, so callers get NoInternetConnectionException rather than a failure
 * from authProvider.
 */
class AuthRepositoryImpl(
    private val networkManager: NetworkManager,
    internal val authStorage: AuthStorage,
    private val authProvider: AuthProvider
) : AuthRepository {

    override fun login(authParams: AuthParams): w77<String> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    // AuthResponseHandler stores the access token and user id only when both are
                    // non-empty; otherwise the result is "".
                    authProvider.login(authParams)
                        .t(AuthResponseHandler(this))
                } else {
                    w77.k<String>(NoInternetConnectionException(""))
                }
            }

    override fun refreshToken(): w77<String> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    // Always requests a new session token, even if the stored one is still usable,
                    // and stores it via RefreshSaver.
                    authProvider.getSessionToken()
                        .j(RefreshSaver(this))
                } else {
                    w77.k<SessionToken>(NoInternetConnectionException("No internet at getting token"))
                }
            }
            .t(RefreshTokenExtractor)

    override fun getStoredCredentials(): w77<AccessData> =
        w77.q { readAuthCredentials() }

    override fun fetchNewToken(): w77<String> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    authProvider.getToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }

    /**
     * Only the access token is checked; a stored user id alone does not count.
     */
    override fun hasStoredToken(): Boolean = authStorage.getAccessToken().isNotEmpty()

    override fun sendRestoreRequest(username: String): w77<Boolean> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    // Restore needs a session token, which may be the stored one or a freshly
                    // fetched one.
                    getSessionToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }
            .n { token ->
                authProvider.restore(username, token)
            }
            .t(RestoreTypeCheck)

    override fun sendVerificationCode(username: String): w77<Boolean> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    getSessionToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }
            .n { token ->
                authProvider.fetchDetails(username, token)
            }
            .t(VerificationStatusCheck)

    override fun getDeviceId(): w77<String> = w77.s(authStorage.getDeviceId())

    // Uses the stored token while it is usable, otherwise fetches and stores a new one.
    override fun getSessionToken(): w77<String> =
        w77.q { readSessionToken() }
            .n { token ->
                if (isTokenUsable(token)) {
                    w77.s(token)
                } else {
                    // Connectivity is checked only when a new token must be fetched.
                    if (networkManager.isOnline()) {
                        authProvider.getSessionToken()
                            .j(SessionSaver(this))
                    } else {
                        w77.k<SessionToken>(NoInternetConnectionException("No internet at getting token"))
                    }
                }
            }
            .t(SessionTokenExtractor)

    override fun register(registerParams: RegisterParams): w77<Boolean> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    // Registration always uses a freshly fetched session token, unlike the other
                    // flows, which reuse a usable stored one.
                    refreshToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }
            .n { token ->
                authProvider.register(registerParams, token)
            }
            .t(RegisterUserIdCheck)

    override fun logout(): w77<Boolean> = w77.q { clearStoredCredentials() }

    override fun verifyCode(username: String, code: String): w77<Boolean> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    getSessionToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }
            .n { token ->
                authProvider.registerWithPhone(username, code, token)
            }
            .t(VerifyUserIdCheck)

    override fun signUpWithPassword(number: String, code: String, password: String): w77<Boolean> =
        w77.s(networkManager.isOnline())
            .n { online ->
                if (online) {
                    getSessionToken()
                } else {
                    w77.k<String>(NoInternetConnectionException())
                }
            }
            .n { token ->
                authProvider.fetchDetailsExtended(number, code, password, token)
            }
            .t(SignUpStatusCheck)

    private fun readAuthCredentials(): AccessData =
        AccessData(authStorage.getAccessToken(), authStorage.getUserId())

    private fun readSessionToken(): SessionToken = authStorage.getSessionToken()

    /**
     * An empty value counts as unusable even if it has not expired.
     */
    private fun isTokenUsable(token: SessionToken): Boolean =
        token.value().isNotEmpty() && !token.isExpired()

    /**
     * Logout clears the access token and user id but keeps the session token and device id, so
     * hasStoredToken() becomes false.
     */
    private fun clearStoredCredentials(): Boolean {
        authStorage.setAccessToken("")
        authStorage.setUserId("")
        return true
    }
}
