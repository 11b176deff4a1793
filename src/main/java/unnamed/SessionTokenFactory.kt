/*
 * Makes SessionToken values, either from a given key and expiry or as the empty token.
 */
package unnamed

/**
 * Builds session tokens from the session response and from storage.
 */
object SessionTokenFactory {

    /**
     * Both arguments are stored unchanged. expiredIn must already be an absolute epoch-millis
     * time, since isExpired compares it with the clock.
     */
    fun create(token: String, expiredIn: Long): SessionToken = SessionToken(token, expiredIn)

    /** The token used when none is stored: empty and already expired. */
    fun empty(): SessionToken = SessionToken("", 0L)
}
