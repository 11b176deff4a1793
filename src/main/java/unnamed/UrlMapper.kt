/*
 * Turns a URL rule response into a UrlRule; it expects entries that already passed ValidUrlFilter,
 * since regex and id are asserted non-null.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.UrlResponseObject

object UrlMapper: Function1<UrlResponseObject, UrlRule> {
    override fun invoke(response: UrlResponseObject): UrlRule {
        return UrlRule(response.regex!!, UrlType.fromId(response.id)!!, ConfigMapper.toUrlParameters(response.parameters))
    }
}
