package unnamed

import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import okhttp3.OkHttpClient
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket
import ru.fenroria.news.lib.core.websocket.GsonMessageAdapter
import ru.fenroria.news.lib.core.websocket.HostSelectionInterceptor
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import java.util.concurrent.TimeUnit

/**
 * The websocket chain of the app component (ConfigWebSocket -> OkHttpClient with
 * HostSelectionInterceptor -> Scarlet -> HotNewsSocketService / CommentSocketService), one client
 * for hot news and one for comments, with ConfigWebSocket's timeout and back-off.
 */
object SocketServices {
    fun okHttpClient(configWebSocket: ConfigWebSocket, isComment: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HostSelectionInterceptor(configWebSocket, isComment))
            .connectTimeout(ConfigWebSocket.DEFAULT_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .readTimeout(ConfigWebSocket.DEFAULT_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .build()

    fun scarlet(client: OkHttpClient, url: String): Scarlet =
        Scarlet.Builder()
            .webSocketFactory(client.newWebSocketFactory(url))
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .backoffStrategy(
                ExponentialBackoffStrategy(
                    ConfigWebSocket.DEFAULT_BASE_DURATION_IN_MS,
                    ConfigWebSocket.DEFAULT_MAX_DURATION_IN_MS
                )
            )
            .build()

    fun hotNews(configWebSocket: ConfigWebSocket): HotNewsSocketService =
        scarlet(okHttpClient(configWebSocket, false), configWebSocket.getHotNewsUrl())
            .create(HotNewsSocketService::class.java)

    fun comments(configWebSocket: ConfigWebSocket): CommentSocketService =
        scarlet(okHttpClient(configWebSocket, true), configWebSocket.getNewCommentUrl())
            .create(CommentSocketService::class.java)
}
