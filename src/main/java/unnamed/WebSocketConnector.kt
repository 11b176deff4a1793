/*
 * Opens an OkHttp web socket on each connect call, using a new request from the factory each time.
 */
package unnamed

import okhttp3.OkHttpClient

import okhttp3.WebSocketListener

class WebSocketConnector(private val okHttpClient: OkHttpClient, private val requestFactory: RequestFactory) : WebSocketConnection.Factory {
    override fun connect(listener: WebSocketListener) {
        okHttpClient.newWebSocket(requestFactory.create(), listener)
    }
}
