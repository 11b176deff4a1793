/*
 * Predicate that accepts a URL rule only when its regex and id are non-empty and the id resolves
 * to a known UrlType.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.UrlResponseObject

object ValidUrlFilter: Function1<UrlResponseObject, Boolean> {
    override fun invoke(response: UrlResponseObject): Boolean {
        return response.regex != null && response.regex.isNotEmpty()
                && response.id != null && response.id.isNotEmpty()
                && UrlType.fromId(response.id) != null
    }
}
