package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

/**
 * The stand-in's routing table. Each part registers its routes under one of the app's hosts
 * (see [Hosts]); a route's path is relative to that host's base and may hold `{name}` segments.
 *
 *     routes.get(Hosts.NEWS_CONTENT, "digest") { call -> Answer.json(...) }
 *     routes.post(Hosts.NEWS, "comments/{recordId}") { call -> ... }
 *
 * A request is matched first under the host its first path segment names, then, if nothing
 * matched, against every host's routes (so a path written with a leading "/" still reaches it).
 */
class Routes {
    private class Route(val method: String, val host: String, val segments: List<String>, val handler: (Call) -> Answer)

    private val routes = mutableListOf<Route>()
    internal val sockets = mutableMapOf<String, (SocketCall) -> Unit>()

    fun get(host: String, path: String, handler: (Call) -> Answer) = add("GET", host, path, handler)
    fun post(host: String, path: String, handler: (Call) -> Answer) = add("POST", host, path, handler)
    fun put(host: String, path: String, handler: (Call) -> Answer) = add("PUT", host, path, handler)
    fun patch(host: String, path: String, handler: (Call) -> Answer) = add("PATCH", host, path, handler)
    fun delete(host: String, path: String, handler: (Call) -> Answer) = add("DELETE", host, path, handler)

    /** A websocket at an absolute path (no host prefix), e.g. "/wss/hot-news/subscribe". */
    fun socket(path: String, onOpen: (SocketCall) -> Unit) {
        sockets[path.trimEnd('/')] = onOpen
    }

    fun add(method: String, host: String, path: String, handler: (Call) -> Answer) {
        routes += Route(method, host, split(path), handler)
    }

    /** Every registered route as "METHOD /host/path", for the README and for debugging. */
    fun describe(): List<String> = routes.map { "${it.method} /${it.host}/${it.segments.joinToString("/")}" }

    internal fun dispatch(request: RecordedRequest, data: StubData): Answer {
        val url = request.requestUrl ?: return Answer.error(400, "no url")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        val host = segments.firstOrNull()
        val candidates = if (host != null && Hosts.ALL.contains(host))
            listOf(host to segments.drop(1)) + Hosts.ALL.map { it to segments }
        else Hosts.ALL.map { it to segments }
        var pathMatched = false
        for ((h, rest) in candidates) {
            for (route in routes) {
                if (route.host != h) continue
                val params = match(route.segments, rest) ?: continue
                pathMatched = true
                if (route.method != method) continue
                val call = Call(method, h, rest.joinToString("/"), params, request, data)
                return try {
                    route.handler(call)
                } catch (e: AnswerException) {
                    e.answer
                } catch (e: Exception) {
                    Answer.error(500, e.toString())
                }
            }
        }
        return if (pathMatched) Answer.error(405, "method $method not allowed")
        else Answer.error(404, "no route for $method ${url.encodedPath}")
    }

    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        if (pattern.size != path.size) return null
        val params = mutableMapOf<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = path[i]
            else if (p != path[i]) return null
        }
        return params
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }
}

/** The hosts the app names; each is served under "/<name>/" of the stand-in. */
object Hosts {
    /** https://news.example: user, auth, comments, profile, notifications, app configuration. */
    const val NEWS = "news"
    /** http://news.example: news content (digest, menu, lists, articles, stories, polls). */
    const val NEWS_CONTENT = "content"
    /** https://weather.example: weather, cities, news for the widgets. */
    const val WEATHER = "weather"
    /** https://rates.example: currency rates, banks and offers. */
    const val RATES = "rates"
    /** http://portal.example: article pages. */
    const val PORTAL = "portal"

    val ALL = listOf(NEWS, NEWS_CONTENT, WEATHER, RATES, PORTAL)
}

/** One HTTP request as a route sees it. */
class Call(
    val method: String,
    val host: String,
    val path: String,
    val pathParams: Map<String, String>,
    val request: RecordedRequest,
    val data: StubData
) {
    val body: String by lazy { request.body.clone().readUtf8() }

    /** The body as JSON, or null when it is empty or not JSON. */
    val json: JsonElement? by lazy { runCatching { JsonParser.parseString(body) }.getOrNull()?.takeUnless { it.isJsonNull } }

    /** Form fields of an application/x-www-form-urlencoded body (or of a multipart body's text parts). */
    val form: Map<String, String> by lazy { parseForm() }

    fun header(name: String): String? = request.getHeader(name)

    /** A path parameter, or a query parameter, or a form field, or a top-level JSON field of the body. */
    fun param(name: String): String? = pathParams[name]
        ?: request.requestUrl?.queryParameter(name)
        ?: form[name]
        ?: (json as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    fun params(name: String): List<String> = request.requestUrl?.queryParameterValues(name)?.filterNotNull() ?: emptyList()

    fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    fun long(name: String): Long? = param(name)?.toLongOrNull()

    fun require(name: String): String = param(name) ?: throw AnswerException(Answer.error(400, "missing parameter $name"))

    /** The base URL of the stand-in as the client reached it, e.g. "http://127.0.0.1:41234". */
    val base: String get() = header("Host")?.let { "http://$it" }
        ?: request.requestUrl!!.let { "${it.scheme}://${it.host}:${it.port}" }

    private fun parseForm(): Map<String, String> {
        val type = header("Content-Type") ?: ""
        val text = body
        if (type.startsWith("application/x-www-form-urlencoded")) {
            return text.split('&').filter { it.contains('=') }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
        }
        if (type.startsWith("multipart/")) {
            val result = mutableMapOf<String, String>()
            val nameRe = Regex("name=\"([^\"]+)\"")
            text.split(Regex("--[^\\r\\n]+\\r?\\n")).forEach { part ->
                val headerEnd = part.indexOf("\r\n\r\n")
                if (headerEnd < 0) return@forEach
                val headers = part.substring(0, headerEnd)
                if (headers.contains("filename=")) return@forEach
                val name = nameRe.find(headers)?.groupValues?.get(1) ?: return@forEach
                result[name] = part.substring(headerEnd + 4).trimEnd('\r', '\n', '-').removeSuffix("\r\n")
            }
            return result
        }
        return emptyMap()
    }
}

/** One websocket connection being opened: the path's query and a way to talk to it. */
class SocketCall(val path: String, val query: Map<String, String>, val socket: WebSocket, val data: StubData)

/** An answer to a route. */
class Answer(val code: Int, val body: String, val contentType: String = "application/json; charset=utf-8") {
    companion object {
        fun json(value: Any?, code: Int = 200) = Answer(code, StubData.gson.toJson(value))
        fun text(value: String, code: Int = 200, contentType: String = "text/plain; charset=utf-8") = Answer(code, value, contentType)
        fun html(value: String) = Answer(200, value, "text/html; charset=utf-8")
        fun error(code: Int, message: String) = json(mapOf("status" to code, "error" to message), code)
    }
}

/** Thrown by a route to answer at once (e.g. 400 on a missing parameter, 401 on a bad token). */
class AnswerException(val answer: Answer) : RuntimeException(answer.body)
