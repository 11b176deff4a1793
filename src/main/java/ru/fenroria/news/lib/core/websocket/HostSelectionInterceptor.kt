package ru.fenroria.news.lib.core.websocket

import unnamed.HttpUrl
import unnamed.Interceptor
import unnamed.Response

class HostSelectionInterceptor(val configWebSocket: ConfigWebSocket,val isComment:Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.D()

        // The URL is rebuilt on every request, so region or test-mode changes apply the next time
        // the app connects.
        val newRequest = try {
            val newUrl = if (isComment) HttpUrl.j.d(
                "${configWebSocket.getNewCommentUrl()}",
            )!! else HttpUrl.j.d(
                "${configWebSocket.getHotNewsUrl()}",
            )!!
            request.j().url(newUrl).b()
        }catch (e: Exception){
            // If the URL cannot be built, the original request is sent unchanged.
            chain.D()
        }
        return chain.proceed(newRequest)
    }
}
