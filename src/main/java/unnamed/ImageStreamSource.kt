/*
 * Declares a source that opens an image stream on demand and releases it.
 */
package unnamed

import java.io.IOException

interface ImageStreamSource {
    @Throws(IOException::class)
    fun openStream(): OpenedStream
    fun release()
}
