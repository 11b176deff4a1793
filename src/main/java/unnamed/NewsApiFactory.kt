/*
 * Derives a client from the shared one that rewrites every outgoing URL's scheme, host and port to
 * those of apiUrl. Path, query and headers pass through untouched.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The news API's HTTP client: the base client, with each request sent to the configured API
 * address (scheme, host and port), whatever host the API interface names.
 */
object NewsApiFactory {
    @JvmStatic
    fun create(deps: ExchangeDependencies, httpClient: OkHttpClient, apiUrl: String): OkHttpClient {
        // If OkHttp cannot parse apiUrl, the base client comes back unchanged and requests keep
        // their own host.
        val target = apiUrl.toHttpUrlOrNull() ?: return httpClient
        // newBuilder shares the base client's connection pool and dispatcher and adds one
        // interceptor on top.
        return httpClient.newBuilder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Only these three parts are copied, so a path in apiUrl is not added: a request
                // for news/5 keeps the path news/5.
                val url = request.url.newBuilder()
                    .scheme(target.scheme)
                    .host(target.host)
                    .port(target.port)
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }
}
