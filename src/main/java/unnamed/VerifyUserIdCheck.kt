/*
 * Treats code verification as successful only when the response carries a non-empty user id.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.RegisterResponse

object VerifyUserIdCheck : (RegisterResponse) -> Boolean {
    override fun invoke(resp: RegisterResponse): Boolean {
        val userId = resp.getUserId()
        return userId != null && userId.isNotEmpty()
    }
}
