/*
 * Same as NewsRepositoryAltFactory but passes false. The config provider is read anew on every
 * get(), which then calls provideSocketHttpClient with that config.
 */
package unnamed

import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket

/** The HTTP client of the hot-news socket. A provider over CoreModule, as the generated component uses it. */
object NewsRepositoryFactory {
    @JvmStatic
    fun create(module: CoreModule, config: Provider<ConfigWebSocket>): Provider<OkHttpClient> = Provider { module.provideSocketHttpClient(config.get(), false) }
}
