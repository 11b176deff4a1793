/*
 * Predicate that keeps only server entries whose url is neither null nor empty.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.ServerResponseObject

object ServerUrlFilter: Function1<ServerResponseObject, Boolean> {
    override fun invoke(server: ServerResponseObject): Boolean = !server.url.isNullOrEmpty()
}
