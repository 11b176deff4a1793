/*
 * Turns a login response into the signed-in user id. When both the access token and the user id
 * are present, it posts the id on EventBus and stores both values. Otherwise it returns an empty
 * string and stores nothing.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.AuthResponse

class AuthResponseHandler(private val repository: AuthRepositoryImpl) : (AuthResponse) -> String {
    override fun invoke(response: AuthResponse): String {
        return if (response.accessToken.isNullOrEmpty() || response.userId.isNullOrEmpty()) {
            ""
        } else {
            EventBus.post(response.userId)
            repository.authStorage.setAccessToken(response.accessToken)
            repository.authStorage.setUserId(response.userId)
            return response.userId
        }
    }
}
