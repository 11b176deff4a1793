/*
 * Wraps CoreModule.provideCommentSocket in a Provider. Each get() calls the module again with a
 * client freshly taken from the client provider.
 */
package unnamed

import javax.inject.Provider
import ru.fenroria.news.lib.core.websocket.CommentSocketService

/** The new-comments stream. A provider over CoreModule, as the generated component uses it. */
object CommentSocketFactory {
    @JvmStatic
    fun create(module: CoreModule, client: Provider<WebSocketClient>): Provider<CommentSocketService> = Provider { module.provideCommentSocket(client.get()) }
}
