/*
 * Wraps CoreModule's hot-news socket in a Provider; each get() asks the module again, with a fresh
 * client taken from the client provider.
 */
package unnamed

import javax.inject.Provider
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService

/** The hot-news stream. A provider over CoreModule, as the generated component uses it. */
object HotNewsSocketFactory {
    @JvmStatic
    fun create(module: CoreModule, client: Provider<WebSocketClient>): Provider<HotNewsSocketService> = Provider { module.provideHotNewsSocket(client.get()) }
}
