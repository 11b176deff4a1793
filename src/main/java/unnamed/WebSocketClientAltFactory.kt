/*
 * Wraps CoreModule's websocket provider in a javax.inject Provider for the new-comment socket.
 */
package unnamed

import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket

/** The new-comments socket connection. A provider over CoreModule, as the generated component uses it. */
object WebSocketClientAltFactory {
    /**
     * The inner providers are read only when get() is called, and each call asks the module again
     * with the config's new-comment url.
     */
    @JvmStatic
    fun create(module: CoreModule, httpClient: Provider<OkHttpClient>, networkClient: Provider<NetworkClient>, config: Provider<ConfigWebSocket>): Provider<WebSocketClient> = Provider { module.provideWebSocketClient(httpClient.get(), networkClient.get(), config.get().getNewCommentUrl()) }
}
