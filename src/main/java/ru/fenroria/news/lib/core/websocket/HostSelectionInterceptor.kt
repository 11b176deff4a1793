/*
 * Rewrites each request to the current comment or hot-news socket URL from ConfigWebSocket, chosen
 * by isComment, so a changed region or test entry point takes effect on each connection. If
 * building the URL throws, the original request is sent.
 */
package ru.fenroria.news.lib.core.websocket

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(val configWebSocket: ConfigWebSocket,val isComment:Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newRequest = try {
            // OkHttp's HttpUrl takes http(s) only; a ws(s) URL is read as OkHttp reads it, as http(s).
            val newUrl = if (isComment) (
                "${configWebSocket.getNewCommentUrl()}".replaceFirst("ws", "http")
            ).toHttpUrl() else (
                "${configWebSocket.getHotNewsUrl()}".replaceFirst("ws", "http")
            ).toHttpUrl()
            request.newBuilder().url(newUrl).build()
        }catch (e: Exception){
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
