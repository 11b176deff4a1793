/*
 * Builds the first line of an HTTP/1.1 request: the method, the target, then the protocol version.
 * The target is the full URL only for plain HTTP sent through an HTTP proxy. Otherwise it is the
 * encoded path plus any query, for example /a/b?x=1.
 */
package unnamed

import okhttp3.HttpUrl as RequestUrl
import okhttp3.Request as HttpRequest

import java.net.Proxy

object RequestLineBuilder {

    fun buildPathWithQuery(url: RequestUrl): String {
        val path = url.encodedPath
        val query = url.encodedQuery
        val fullPath = if (query != null) path + "?" + query else path
        return fullPath
    }

    private fun shouldUseAbsoluteUri(request: HttpRequest, proxyType: Proxy.Type): Boolean {
        return !request.isHttps && proxyType == Proxy.Type.HTTP
    }

    fun buildRequestLine(request: HttpRequest, proxyType: Proxy.Type): String {
        val sb = StringBuilder()

        sb.append(request.method).append(' ')

        if (shouldUseAbsoluteUri(request, proxyType)) {
            sb.append(request.url)
        } else {
            sb.append(buildPathWithQuery(request.url))
        }

        sb.append(" HTTP/1.1")

        return sb.toString()
    }
}
