/*
 * Handles a list of OkHttp requests within an interceptor chain.
 */
package unnamed

import okhttp3.Request

import okhttp3.Interceptor.Chain

interface RequestHandler<out T> {

    fun execute(chain: Chain, requests: List<Request>): Any?
}
