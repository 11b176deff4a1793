package ru.fenroria.news.lib.core.websocket

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(val configWebSocket: ConfigWebSocket,val isComment:Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The URL is rebuilt on every request, so region or test-mode changes apply the next time
        // the app connects.
        val newRequest = try {
            val newUrl = if (isComment) "${configWebSocket.getNewCommentUrl()}".toHttpUrlOrNull()!! else "${configWebSocket.getHotNewsUrl()}".toHttpUrlOrNull()!!
            request.newBuilder().url(newUrl).build()
        }catch (e: Exception){
            // If the URL cannot be built, the original request is sent unchanged.
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
