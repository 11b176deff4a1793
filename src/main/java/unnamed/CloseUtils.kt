/*
 * Extensions that close a resource or finish a session, swallowing only IOException or
 * IllegalStateException respectively.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

public fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: IOException) {
        // ignore
    }
}

public fun Store.Session.finishQuietly() {
    try {
        finish()
    } catch (ignore: IllegalStateException) {
        // ignore
    }
}
