/*
 * Builds a Provider that reads the preferences and the build configuration from their providers
 * only when get is called, then asks CoreModule for a ConfigWebSocket.
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Provider
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket

/** The socket addresses. A provider over CoreModule, as the generated component uses it. */
object ConfigWebSocketFactory {
    @JvmStatic
    fun create(module: CoreModule, prefs: Provider<SharedPreferences>, config: Provider<ConfigContainer>): Provider<ConfigWebSocket> = Provider { module.provideConfigWebSocket(prefs.get(), config.get()) }
}
