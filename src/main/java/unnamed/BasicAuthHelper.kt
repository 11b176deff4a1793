/*
 * Builds an HTTP Basic authorization header value from a username and password.
 */
package unnamed

import okio.ByteString

import java.nio.charset.Charset
import okio.ByteString.Companion.encode

object BasicAuthHelper {

    @JvmStatic
    fun basicAuthHeader(username: String, password: String, credentialsCharset: Charset): String {
        val pair = "$username:$password"
        // Example: "a" and "b" give "a:b", which encodes to "YTpi".
        val base64 = pair.encode(credentialsCharset).base64()
        return "Basic $base64"
    }
}
