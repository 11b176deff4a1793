/*
 * Implements AuthProvider over the API service. Each method builds a request object and lets
 * requestFacade prepare it asynchronously. It then calls the matching endpoint with the prepared
 * request's string form plus its body, query or headers. Login failures go through mapAuthErrors.
 * The detail, register, restore and confirm calls use mapRegisterErrors. getToken and
 * getSessionToken pass errors through unmapped.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import ru.fenroria.news.lib.authorization.data.response.parse
import ru.fenroria.news.lib.authorization.data.response.toSessionToken
import ru.fenroria.news.lib.authorization.domain.exception.AuthException

class RemoteAuthProvider(
        private val authApiService: AuthApiService,
        private val requestFacade: RequestFacade,
) : AuthProvider {
    override fun login(authParams: AuthParams): Single<AuthResponse> {
        // The credentials travel in the body. The prepared request's toString() is the endpoint's
        // first argument, as in every method here.
        return requestFacade.prepare(AuthRequest(AuthBody(authParams.login, authParams.password)))
                .flatMap { authApiService.authorize(it.toString(), it.body, it.headers) }
                .let { single ->
                    single.mapAuthErrors()
                }
    }

    /**
     * The emitted string is whatever parse() extracts from the rules response.
     */
    override fun getToken(): Single<String> {
        return requestFacade.prepare(RulesRequest())
                .flatMap { authApiService.getRules(it.toString(), it.query) }
                .map { it.parse() }
    }

    override fun fetchDetails(username: String, sessionToken: String): Single<DetailResponse> {
        return requestFacade.prepare(DetailsRequest(username, sessionToken))
                .flatMap { authApiService.getDetails(it.toString(), it.query, it.headers) }
                .let { single ->
                    single.mapRegisterErrors()
                }
    }

    /**
     * The session token goes inside RegisterBody with the login and password, but the endpoint
     * call passes only the query and headers.
     */
    override fun register(registerParams: RegisterParams, sessionToken: String): Single<RegisterResponse> {
      return requestFacade.prepare(RegisterRequest(RegisterBody(registerParams.login, registerParams.password, sessionToken)))
              .flatMap { authApiService.register(it.toString(), it.query, it.headers) }
              .let { single ->
                  single.mapRegisterErrors()
              }
    }

    override fun restore(username: String, sessionToken: String): Single<RestoreResponse> {
        return requestFacade.prepare(RestoreRequest(username, sessionToken))
                .flatMap { authApiService.restore(it.toString(), it.query, it.headers) }
                .let { single ->
                    single.mapRegisterErrors()
                }
    }

    /**
     * If toSessionToken() yields null, the Single fails with AuthException instead of emitting.
     */
    override fun getSessionToken(): Single<SessionToken> {
        return requestFacade.prepare(GetSessionRequest())
                .flatMap {
                    authApiService.getSession(it.toString(), it.body)
                }
                .map { response -> response.toSessionToken() ?: throw AuthException() }
    }

    /**
     * Builds a SetPasswordRequest from the number, code, new password and token, calls
     * setPassword, and emits a DetailResponse.
     */
    override fun fetchDetailsExtended(number: String, code: String, password: String, token: String): Single<DetailResponse> {
        return requestFacade.prepare(SetPasswordRequest(number, code, password, token))
                .flatMap { authApiService.setPassword(it.toString(), it.query, it.headers) }
                .let { single ->
                    single.mapRegisterErrors()
                }
    }

    /**
     * Sends the confirmation code with the username and session token in ConfirmBody. The endpoint
     * call itself passes the query and headers.
     */
    override fun registerWithPhone(username: String, code: String, sessionToken: String): Single<RegisterResponse> {
        return requestFacade.prepare(ConfirmRequest(ConfirmBody(username, code, sessionToken)))
                .flatMap { authApiService.confirmRegistration(it.toString(), it.query, it.headers) }
                .let { single ->
                    single.mapRegisterErrors()
                }
    }

}
