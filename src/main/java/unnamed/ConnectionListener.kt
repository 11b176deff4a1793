/*
 * Defines OkHttp callbacks for connection events within a call: start, acquisition, failure,
 * release, route failure, end and close. Each has an empty default body, so a subclass overrides
 * only the events it needs.
 */
package unnamed

import okhttp3.Call

import okhttp3.Connection
import okhttp3.Route

import java.io.IOException

abstract class ConnectionListener {
    open fun callStarted(connection: Connection, call: Call) {}

    open fun connectionAcquired(connection: Connection, route: Route, call: Call) {}

    open fun connectionFailed(route: Route, call: Call, failure: IOException) {}

    open fun connectionReleased(connection: Connection, call: Call) {}

    open fun routeFailed(route: Route, call: Call) {}

    open fun callEnded(connection: Connection) {}

    open fun connectionClosed(connection: Connection) {}

    /**
     * NONE overrides nothing, so it can serve wherever a listener that ignores every event is
     * required.
     */
    companion object {
        /**
         * A [ConnectionListener] whose methods do nothing.
         */
        val NONE: ConnectionListener = object : ConnectionListener() {
        }
    }
}
