/*
 * Unwraps the string value of a stored or newly fetched session token.
 */
package unnamed

object SessionTokenExtractor : (SessionToken) -> String {
    override fun invoke(sessionToken: SessionToken): String = sessionToken.value()
}
