/*
 * Declares the authentication calls as RxJava Singles, each emitting one response or an error.
 * DependencyModule binds this interface to RemoteAuthProvider, and AuthRepositoryImpl consumes it.
 */
package unnamed

import io.reactivex.Single

import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse

interface AuthProvider {
    fun login(authParams: AuthParams): Single<AuthResponse>
    fun getToken(): Single<String>
    fun fetchDetails(token: String, phone: String): Single<DetailResponse>
    fun register(registerParams: RegisterParams, phone: String): Single<RegisterResponse>
    fun restore(phone: String, token: String): Single<RestoreResponse>
    fun getSessionToken(): Single<SessionToken>
    /**
     * Variant of fetchDetails that takes the phone plus three more strings instead of a token.
     */
    fun fetchDetailsExtended(
        phone: String,
        first: String,
        second: String,
        third: String
    ): Single<DetailResponse>

    fun registerWithPhone(phone: String, first: String, second: String): Single<RegisterResponse>
}
