/*
 * Treats a password sign-up as successful only when the response status equals 200; a null status
 * fails.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.DetailResponse

object SignUpStatusCheck : (DetailResponse) -> Boolean {
    override fun invoke(resp: DetailResponse): Boolean {
        val status = resp.getStatus()
        return status != null && status == 200
    }
}
