/*
 * Holds the metadata of a cached HTTP response: request and response times, whether a handshake
 * was present, and the headers. It is built either from a live response or by reading a line-based
 * record. writeTo emits the same line layout that the reading constructor consumes: two
 * timestamps, a 1/0 handshake flag, a header count, then one "name: value" line per header.
 * Cache-Control and Content-Type are parsed from the headers on first access and then kept.
 */
package unnamed

import okhttp3.internal.http.HttpHeaders

import java.io.IOException

class CachedResponse {
    /**
     * With LazyThreadSafetyMode.NONE the first access computes and caches the value, but that
     * first access is not guarded for use from several threads.
     */
    private val cacheControlLazy = lazy(LazyThreadSafetyMode.NONE) { computeCacheControl(this) }

    val cacheControl: CacheControlInfo
        get() = cacheControlLazy.value

    val contentType: MediaTypeInfo?
        get() = contentTypeLazy.value

    private val contentTypeLazy = lazy(LazyThreadSafetyMode.NONE) { computeContentType(this) }

    val sentRequestAtMillis: Long

    val receivedResponseAtMillis: Long

    val handshakePresent: Boolean

    val headers: HttpHeaders

    companion object {

        private fun computeCacheControl(entry: CachedResponse) = CacheControlInfo.parse(entry.headers)

        /**
         * Null when the headers carry no Content-Type.
         */
        private fun computeContentType(entry: CachedResponse) = entry.headers["Content-Type"]?.let { MediaTypeInfo.parse(it) }

    }

    constructor(source: BufferedByteSource) {
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        // Any count above zero means a handshake was present; writeTo only ever writes 1 or 0.
        handshakePresent = source.readUtf8LineStrict().toInt() > 0
        // Exactly this many header lines are read next; a non-numeric count line makes toInt throw
        // NumberFormatException.
        val headerLinesAmount = source.readUtf8LineStrict().toInt()
        val headers = HttpHeaders.Builder()
        for (i in 0 until headerLinesAmount) {
            MimeTypeUtils.addHeaderLine(headers, source.readUtf8LineStrict())
        }
        this.headers = headers.build()
    }

    constructor(response: HttpResponse) {
        sentRequestAtMillis = response.sentRequestAtMillis()
        receivedResponseAtMillis = response.receivedResponseAtMillis()
        handshakePresent = response.handshake() != null
        headers = response.headers()
    }

    @Throws(IOException::class)
    fun writeTo(sink: ByteSink) {

        sink
            .writeDecimalLong(sentRequestAtMillis)
            .writeByte('\n'.code)
        sink
            .writeDecimalLong(receivedResponseAtMillis)
            .writeByte('\n'.code)
        // The flag is written as 1 or 0 to match the > 0 check on reading.
        sink.writeDecimalLong(if (handshakePresent) 1L else 0L)
            .writeByte('\n'.code)
        // The count goes first so the reader knows how many lines follow; for example, two headers
        // give "2" and then two "name: value" lines.
        sink.writeDecimalLong(headers.size().toLong()).writeByte('\n'.code)
        for (i in 0 until headers.size()) {
            sink
                .writeUtf8(headers.name(i))
                .writeUtf8(": ")
                .writeUtf8(headers.value(i))
                .writeByte('\n'.code)
        }
    }
}
