/*
 * Thin wrappers over android.net.Uri: parse does not validate the string, and normalizeScheme only
 * lowercases the scheme.
 */
package unnamed

import android.net.Uri

/** Parses a URI string and normalizes a URI (scheme in lower case), for normalizeUri. */
object UriCodec {
    fun parse(value: String): Uri = Uri.parse(value)

    fun normalize(uri: Uri): Uri = uri.normalizeScheme()
}
