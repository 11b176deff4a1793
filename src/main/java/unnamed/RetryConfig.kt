/*
 * Immutable pair of an attempt count and a timeout in milliseconds.
 */
package unnamed

class RetryConfig(public val attempts: Int, public val timeoutMillis: Long)
