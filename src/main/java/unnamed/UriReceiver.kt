/*
 * Single-method sink; each call hands over exactly one Uri.
 */
package unnamed

import android.net.Uri

/** Takes the files (content URIs) another app shared with this one, one at a time. */
interface UriReceiver {
    fun receive(uri: Uri)
}
