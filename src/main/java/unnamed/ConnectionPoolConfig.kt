/*
 * Wraps an OkHttp RealConnectionPool, built either directly or by the secondary constructor from
 * tuning values. The secondary constructor passes the idle-connection and keep-alive limits to the
 * pool, along with a factory lambda taking a pool, an address and a call. The lambda builds a
 * route planner from the attempt, timeout and fallback settings, then wraps it twice; the outer
 * wrapper also gets the task runner. Every finder made by one pool shares that task runner and
 * RouteDatabase.
 */
package unnamed

import okhttp3.internal.connection.RealConnectionPool as ConnectionPoolCore
import okhttp3.internal.concurrent.TaskRunner as TaskScheduler

import okhttp3.internal.connection.RouteDatabase

import java.util.concurrent.TimeUnit

class ConnectionPoolConfig(
    val delegate: ConnectionPoolCore,
) {

    /**
     * Defaults keep at most 5 idle connections for 5 minutes. The RouteDatabase default is created
     * once per constructor call and captured by the lambda, so every planner the pool builds
     * shares it.
     */
    constructor(
            maxIdleConnections: Int = 5,
            keepAliveDuration: Long = 5,
            timeUnit: TimeUnit = TimeUnit.MINUTES,
            taskRunner: TaskScheduler = TaskScheduler.DEFAULT,
            connectionListener: ConnectionListener = ConnectionListener.NONE,
            maxAttemptsForHttp1: Int = 10000,
            maxAttemptsForHttp2: Int = 10000,
            maxAttemptsForHttp3: Int = 10000,
            firstAttemptTimeoutForHttp1: Int = 10000,
            firstAttemptTimeoutForHttp2: Int = 10000,
            fastFallback: Boolean = true,
            attemptUnrestrictedHttp3: Boolean = true,
            routeDatabase: RouteDatabase = RouteDatabase(),
    ) : this(
            ConnectionPoolCore(
                    taskRunner,
                    maxIdleConnections,
                    keepAliveDuration,
                    timeUnit,
                    connectionListener,
                    { pool, address, call ->
                        val exchangeFinder =
                                ConnectionRoutePlanner(
                                        taskRunner,
                                        pool,
                                        maxAttemptsForHttp1,
                                        maxAttemptsForHttp2,
                                        maxAttemptsForHttp3,
                                        firstAttemptTimeoutForHttp1,
                                        firstAttemptTimeoutForHttp2,
                                        fastFallback,
                                        attemptUnrestrictedHttp3,
                                        address,
                                        routeDatabase,
                                        call,
                                )
                        PlannedExchangeFinder(exchangeFinder).let {
                            ScheduledExchangeFinder(it, taskRunner)
                        }
                    },
            ),
    )

    companion object {}
}
