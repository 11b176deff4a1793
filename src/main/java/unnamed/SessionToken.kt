/*
 * Holds a session key together with its expiry time and tells whether that time has passed.
 */
package unnamed

/**
 * The server's session key and the moment (epoch millis) it stops being valid. An empty value
 * stands for "no session yet".
 */
class SessionToken(private val token: String, private val expiredIn: Long) {

    fun value(): String = token

    fun expiresAt(): Long = expiredIn

    /**
     * The check is inclusive, so a token with expiredIn 0 is always expired.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() >= expiredIn
}
