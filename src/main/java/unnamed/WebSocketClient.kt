/*
 * Wraps a Scarlet instance for one url and creates typed services from it.
 */
package unnamed

import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.builtin.BuiltInMessageAdapterFactory
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import okhttp3.OkHttpClient
import ru.fenroria.news.lib.core.websocket.GsonMessageAdapter

/**
 * One websocket connection to [url] (Scarlet over OkHttp) and the typed services on it. The
 * connection opens when a service's stream is first observed and reconnects with the
 * [networkClient]'s back-off.
 */
class WebSocketClient(
    private val okHttpClient: OkHttpClient,
    private val networkClient: NetworkClient,
    private val url: String
) {
    /**
     * Built on the first create call, so constructing the client opens nothing. Messages go
     * through the built-in adapters and Gson, and streams come out as RxJava 2 types.
     */
    private val scarlet: Scarlet by lazy {
        Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(url))
            .backoffStrategy(networkClient.backoffStrategy())
            .addMessageAdapterFactory(BuiltInMessageAdapterFactory())
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .build()
    }

    /**
     * Every service comes from the same Scarlet instance and so shares its connection and
     * back-off.
     */
    fun <T> create(service: Class<T>): T = scarlet.create(service)
}
