/*
 * Okio Sink that compresses bytes with a java.util.zip.Deflater and writes the output into a
 * buffered downstream sink. write feeds each source segment to the deflater and drains it, flush
 * drains with SYNC_FLUSH and then flushes the sink, and close finishes the stream, ends the
 * deflater and closes the sink. After close the deflater has been ended.
 */
package unnamed


import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout

import java.io.IOException
import java.util.zip.Deflater

class DeflaterSink(
    private val sink: BufferSink,
    private val deflater: Deflater
) : Sink {

    private var closed = false

    internal constructor(sink: Sink, deflater: Deflater) : this(sink.buffer(), deflater)

    /**
     * Loops writing deflater output into the tail segment of the sink's buffer until a pass yields
     * nothing while the deflater needs input. Each chunk moves the segment limit and buffer size
     * forward, then complete segments go downstream. Example: with a tail limit of 8000, at most
     * 192 bytes fit, and the next pass takes a new segment.
     */
    private fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer2()
        while (true) {
            val s = buffer.writableSegment(1)
            val deflated = try {
                if (syncFlush) {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }
            } catch (e: NullPointerException) {
                // An ended Deflater throws NullPointerException here, which callers see as an
                // IOException instead.
                throw IOException("Deflater already closed", e)
            }

            if (deflated > 0) {
                s.limit += deflated
                buffer.setSize(buffer.size() + deflated)
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // A tail segment that received nothing on this pass is unlinked and recycled, so
                // the buffer keeps no empty segment.
                if (s.pos == s.limit) {
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    override fun close() {
        // A second close returns at once, even if the first one threw.
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we'll throw it at the end.
        val thrown: Throwable? = try {
            finishDeflater()
            null
        } catch (e: Throwable) {
            e
        }

        // Release the Deflater. If this fails, _and_ finishDeflater() failed, we drop the
        // deflater's exception.
        val thrown2: Throwable? = try {
            deflater.end()
            thrown
        } catch (e: Throwable) {
            thrown ?: e
        }

        // Close the underlying Sink. If this fails _and_ another exception was already thrown, we drop
        // this exception.
        val thrown3: Throwable? = try {
            sink.close()
            thrown2
        } catch (e: Throwable) {
            thrown2 ?: e
        }

        // Set before rethrowing, so a failed close is still never repeated.
        closed = true

        if (thrown3 != null) throw thrown3
    }

    /** Deflates remaining bytes in the buffer, without releasing its resources.  */
    internal fun finishDeflater() {
        // Marks the end of input, so the drain below writes the stream's trailing bytes.
        deflater.finish()
        deflate(false)
    }

    override fun flush() {
        deflate(true)
        sink.flush()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "DeflaterSink($sink)"

    override fun write(source: Buffer, byteCount: Long) {
        Util.checkOffsetAndCount(source.size(), 0, byteCount)
        var remaining = byteCount

        while (remaining > 0) {
            val head = source.head!!

            // Each pass takes at most the head segment's readable bytes; for byteCount 10000 over
            // a full 8192-byte head, passes take 8192 and then 1808.
            val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            deflate(false)

            // deflate returns only once the deflater needs input, so all toDeflate bytes were
            // consumed before the source is moved forward.
            source.setSize(source.size() - toDeflate)
            head.pos += toDeflate

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            remaining -= toDeflate
        }
    }
}
