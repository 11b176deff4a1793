/*
 * Turns a registration response into success, which is true only when it carries a non-empty user
 * id.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.RegisterResponse

object RegisterUserIdCheck : (RegisterResponse) -> Boolean {
    override fun invoke(resp: RegisterResponse): Boolean {
        val userId = resp.getUserId()
        return userId != null && userId.isNotEmpty()
    }
}
