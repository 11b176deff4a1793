/*
 * Buffered sink that collects writes in an okio Buffer and forwards them to the wrapped sink. Each
 * write checks that the sink is open, appends to the buffer, then pushes only complete segments. A
 * partly filled tail segment stays buffered until emit, flush or close sends it.
 */
package unnamed

import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source
import okio.Timeout

import java.nio.ByteBuffer

class RealBufferedSink(
    @JvmField val sink: Sink
) : BufferSink {
    @JvmField
    val bufferField = Buffer()
    override val buffer: Buffer
        get() = bufferField
    @JvmField
    var closed = false

    override fun writeByteString(byteString: ByteString): BufferSink{
        check(!closed) { "closed" }
        buffer.writeByteString(byteString)
        return emitCompleteSegments()
    }

    override fun writeString(string: String, beginIndex: Int, endIndex: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeString(string, beginIndex, endIndex)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    /**
     * Pulls up to 8192 bytes per read until the source returns -1, emitting full segments as they
     * fill. For example, a 20000-byte source yields 20000 and leaves up to one partial segment
     * buffered.
     */
    override fun writeAll(source: Source): Long{
            var totalBytesRead = 0L
            while (true) {
                val readCount = source.read(buffer, 8192L)
                if (readCount == -1L) break
                totalBytesRead += readCount
                emitCompleteSegments()
            }
            return totalBytesRead
        }

    override fun writeHexadecimalLong(v: Long): BufferSink {
            check(!closed) { "closed" }
            buffer.writeHexadecimalLong(v)
            return emitCompleteSegments()
        }

    fun writeIntValue(value: Int): BufferSink {
            check(!closed) { "closed" }
            buffer.writeIntValue(value)
            return emitCompleteSegments()
        }

    override fun close() {
            // Closing twice does nothing.
            if (closed) return

            // Emit buffered data to the underlying sink. If this fails, we still need
            // to close the sink; otherwise we risk leaking resources.
            var thrown: Throwable? = null
            try {
                if (buffer.size > 0L) {
                    sink.write(buffer, buffer.size)
                }
            } catch (e: Throwable) {
                thrown = e
            }

            try {
                sink.close()
            } catch (e: Throwable) {
                if (thrown == null) thrown = e
            }

            // Marked closed even when a step failed, so a retry does not write or close the sink
            // again.
            closed = true

            // Only the first failure is rethrown; a close failure after a write failure is
            // dropped.
            if (thrown != null) throw thrown
        }

    override fun flush() {
            check(!closed) { "closed" }
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
            // Flushes the wrapped sink even when nothing was buffered.
            sink.flush()
        }

    override fun emit(): BufferSink {
            check(!closed) { "closed" }
            val byteCount = buffer.size
            // Unlike emitCompleteSegments, this sends the partial tail segment too.
            if (byteCount > 0L) sink.write(buffer, byteCount)
            return this
        }

    override fun isOpen(): Boolean = !closed

    override fun writeIntLe(i: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeIntLe(i)
        return emitCompleteSegments()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "buffer($sink)"

    override fun writeUtf8(string: String): BufferSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    /**
     * Returns the number of bytes taken from source.
     */
    override fun write(source: ByteBuffer): Int{
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun writeByte(b: Int): BufferSink {
            check(!closed) { "closed" }
            buffer.writeByte(b)
            return emitCompleteSegments()
        }

    override fun writeInt(i: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeShort(s: Int): BufferSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        return emitCompleteSegments()
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferSink {
            check(!closed) { "closed" }
            buffer.write(source)
            return emitCompleteSegments()
        }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferSink{
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun buffer(): Buffer = bufferField

    override fun emitCompleteSegments(): BufferSink {
        check(!closed) { "closed" }
        // Counts bytes in full segments only; with 8192-byte segments and 10000 bytes buffered,
        // 8192 are written and 1808 remain.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }
}
