/*
 * Unwraps the string value of the session token emitted by refreshToken.
 */
package unnamed

object RefreshTokenExtractor : (SessionToken) -> String {
    override fun invoke(sessionToken: SessionToken): String = sessionToken.value()
}
