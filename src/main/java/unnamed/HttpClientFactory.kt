/*
 * Builds one OkHttpClient with 30-second connect and read timeouts, plus an interceptor that sets
 * the User-Agent header on every request and replaces any value already there.
 */
package unnamed

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The base HTTP client of the app's APIs: timeouts and the app's user agent on each request. */
object HttpClientFactory {
    @JvmStatic
    fun create(deps: ExchangeDependencies): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", deps.userAgent).build())
            }
            .build()

    private const val TIMEOUT_SEC = 30L
}
