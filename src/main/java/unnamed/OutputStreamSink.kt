/*
 * Okio sink that writes buffered bytes to a Java OutputStream one segment at a time, checking the
 * timeout before each chunk. write consumes exactly byteCount bytes from the front of source,
 * keeping its size in step and recycling emptied segments. flush and close pass straight through
 * to the stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount
import okio.SegmentPool.recycle

import java.io.OutputStream

private class OutputStreamSink(
    private val out: OutputStream,
    private val timeoutPolicy: Timeout
) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        // Throws if byteCount is negative or exceeds source.size.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Check the timeout before each chunk is written.
            timeoutPolicy.throwIfReached()
            val head = source.head!!

            // For example, with 10000 bytes remaining and 8192 in the head segment, 8192 are
            // written on this pass.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy.toLong()

            // An emptied head is unlinked and returned to the pool, so the next pass reads the
            // following segment.
            if (head.pos == head.limit) {
                source.head = head.pop()
                recycle(head)
            }
        }
    }

    override fun flush() = out.flush()
    override fun close() = out.close()
    override fun timeout() = timeoutPolicy
    override fun toString() = "sink($out)"
}
