/*
 * start builds the data, the routes from every discovered Endpoints object and a MockWebServer on
 * the loopback address with a free port, then points ApiHosts at it; once running, later calls
 * only re-point ApiHosts. answer turns requests carrying Upgrade: websocket into upgrades for the
 * registered socket path, or 404, and hands all other requests to routes.dispatch. SocketHub keeps
 * subscribers by channel and region and drops closing or failed sockets; reset clears client data
 * and closes sockets, and stop also shuts the server down and clears baseUrl.
 */
package stubs.server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import unnamed.ApiHosts
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in for the app's servers: one OkHttp MockWebServer on 127.0.0.1 (a free port) that
 * answers the app's APIs from stubs/server/data and from what clients send, and serves the two
 * websockets.
 *
 *     val base = StubServer.start()   // starts once, points the app's ApiHosts at it
 *     ...
 *     StubServer.reset()              // forgets what clients sent (between tests)
 *
 * Each part adds its endpoints in a file of its own in this package: an `object XxxEndpoints :
 * Endpoints` (the class name must end with "Endpoints"). They are found on the class path, so no
 * shared list has to be edited.
 */
object StubServer {
    private var server: MockWebServer? = null
    private var dataDir: File = StubData.defaultDir()

    lateinit var data: StubData
        private set
    lateinit var routes: Routes
        private set
    val sockets = SocketHub()

    /** The base URL, e.g. "http://127.0.0.1:41234"; null when not running. */
    var baseUrl: String? = null
        private set

    /** Starts the server if it is not running, points the app's host settings at it, returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        baseUrl?.let { pointApp(it); return it }
        data = StubData(dataDir)
        routes = Routes().also { r -> Endpoints.discover().forEach { it.register(r) } }
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), 0)
        server = s
        val base = "http://127.0.0.1:${s.port}"
        baseUrl = base
        pointApp(base)
        return base
    }

    /** Points the app's server settings (ApiHosts) at the stand-in running at [base]. */
    @JvmStatic
    fun pointApp(base: String) {
        ApiHosts.news = "$base/${Hosts.NEWS}/"
        ApiHosts.newsContent = "$base/${Hosts.NEWS_CONTENT}/"
        ApiHosts.weather = "$base/${Hosts.WEATHER}/"
        ApiHosts.rates = "$base/${Hosts.RATES}/"
        ApiHosts.portal = "$base/${Hosts.PORTAL}"
        ApiHosts.messages = base.replaceFirst("http", "ws")
    }

    /** Forgets what clients sent and closes open websockets. */
    @JvmStatic
    fun reset() {
        if (baseUrl != null) data.reset()
        sockets.closeAll()
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        sockets.closeAll()
        server?.shutdown()
        server = null
        baseUrl = null
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        if (url != null && "websocket".equals(request.getHeader("Upgrade"), ignoreCase = true)) {
            val open = routes.sockets[url.encodedPath.trimEnd('/')]
                ?: return MockResponse().setResponseCode(404)
            val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
            return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    open(SocketCall(url.encodedPath, query, webSocket, data))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    sockets.remove(webSocket)
                    webSocket.close(1000, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    sockets.remove(webSocket)
                }
            })
        }
        val answer = routes.dispatch(request, data)
        return MockResponse().setResponseCode(answer.code)
            .setHeader("Content-Type", answer.contentType)
            .setBody(answer.body)
    }
}

/**
 * Open websockets by channel and region: a part publishes an event (a posted comment, a new hot
 * news item) and every socket subscribed to that channel and region receives it.
 */
class SocketHub {
    private class Subscriber(val channel: String, val region: String, val socket: WebSocket)

    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    fun subscribe(channel: String, region: String, socket: WebSocket) {
        subscribers += Subscriber(channel, region, socket)
    }

    /** Sends [json] to every socket of [channel] in [region]; returns how many got it. */
    fun publish(channel: String, region: String, json: String): Int =
        subscribers.filter { it.channel == channel && it.region == region }.count { it.socket.send(json) }

    fun count(channel: String): Int = subscribers.count { it.channel == channel }

    fun remove(socket: WebSocket) {
        subscribers.removeIf { it.socket == socket }
    }

    fun closeAll() {
        subscribers.forEach { it.socket.close(1001, "stand-in reset") }
        subscribers.clear()
    }
}
