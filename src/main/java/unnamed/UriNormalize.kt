/*
 * Normalizes Uri values through UriCodec and returns any other value, including null, unchanged.
 */
package unnamed

import android.net.Uri

fun Any?.normalizeUri(): Any? {
    return when (this) {
        !is Uri -> this
        else -> UriCodec.normalize(UriCodec.parse(this.toString()))
    }
}
