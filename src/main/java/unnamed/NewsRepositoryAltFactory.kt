/*
 * Builds a lazy provider. Each get() reads the current socket config and asks CoreModule for a
 * client with the flag true, which is the only difference from NewsRepositoryFactory.
 */
package unnamed

import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket

/** The HTTP client of the new-comments socket. A provider over CoreModule, as the generated component uses it. */
object NewsRepositoryAltFactory {
    @JvmStatic
    fun create(module: CoreModule, config: Provider<ConfigWebSocket>): Provider<OkHttpClient> = Provider { module.provideSocketHttpClient(config.get(), true) }
}
