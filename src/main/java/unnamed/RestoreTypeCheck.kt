/*
 * Reports a restore request as successful only when the response names a non-empty restore type.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.RestoreResponse

object RestoreTypeCheck : (RestoreResponse) -> Boolean {
    override fun invoke(resp: RestoreResponse): Boolean {
        val restoreType = resp.getRestoreType()
        return restoreType != null && restoreType.isNotEmpty()
    }
}
