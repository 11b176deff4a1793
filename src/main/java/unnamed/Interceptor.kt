/*
 * Declares a request-interception contract over OkHttp types, where implementations get a Response
 * by calling Chain.proceed.
 */
package unnamed

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): Request

        @Throws(IOException::class)
        fun proceed(request: Request): Response

        /**
         * Nullable, so implementations may return null and callers must check.
         */
        fun connection(): Connection?

        fun call(): Call
    }
}
