/*
 * Stores the two bounds and gives Scarlet a new back-off strategy on each call.
 */
package unnamed

import com.tinder.scarlet.retry.BackoffStrategy
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy

/**
 * How the sockets reconnect after a drop: exponential back-off with jitter between
 * [baseDurationMs] and [maxDurationMs].
 */
class NetworkClient(private val baseDurationMs: Long, private val maxDurationMs: Long) {

    /**
     * Both values are in milliseconds: the base sets the first wait, and the maximum caps the
     * growing waits.
     */
    fun backoffStrategy(): BackoffStrategy = ExponentialWithJitterBackoffStrategy(baseDurationMs, maxDurationMs)
}
