package unnamed

import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source

import java.io.IOException
import java.nio.channels.WritableByteChannel

/**
 * A sink that keeps a buffer internally so that callers can do small writes without a performance
 * penalty. It also provides convenient methods to write common types like ints and strings.
 */
public interface BufferSink : Sink, WritableByteChannel {
    /**
     * This sink's internal buffer.
     */
    public val buffer: Buffer

    /**
     * Returns this sink's internal buffer.
     */
    public fun buffer(): Buffer

    /**
     * Writes the contents of `byteString` to this sink.
     *
     * @return this sink.
     */
    @Throws(IOException::class)
    public fun write(byteString: ByteString): BufferSink

    /**
     * Removes all bytes from [source] and appends them to this sink. Returns the number of bytes
     * read.
     */
    @Throws(IOException::class)
    public fun writeAll(source: Source): Long

    /**
     * Each write returns this sink so calls can be chained.
     */
    @Throws(IOException::class)
    public fun writeUtf8(string: String): BufferSink

    @Throws(IOException::class)
    public fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferSink

    /**
     * Takes one code point as an Int, so a character outside the Basic Multilingual Plane is
     * written in one call.
     */
    @Throws(IOException::class)
    public fun writeUtf8CodePoint(codePoint: Int): BufferSink

    @Throws(IOException::class)
    public fun writeDecimalLong(v: Long): BufferSink

    @Throws(IOException::class)
    public fun writeHexadecimalLong(v: Long): BufferSink

    @Throws(IOException::class)
    public fun write(source: ByteArray): BufferSink

    @Throws(IOException::class)
    public fun write(source: ByteArray, offset: Int, byteCount: Int): BufferSink

    @Throws(IOException::class)
    override fun flush()

    /**
     * emit and emitCompleteSegments return this sink, unlike flush, so they can end a chain.
     */
    @Throws(IOException::class)
    public fun emit(): BufferSink

    @Throws(IOException::class)
    public fun emitCompleteSegments(): BufferSink

    /**
     * writeByte, writeShort and writeInt all take an Int, so narrower values need no cast at the
     * call site.
     */
    @Throws(IOException::class)
    public fun writeByte(b: Int): BufferSink

    @Throws(IOException::class)
    public fun writeShort(s: Int): BufferSink

    @Throws(IOException::class)
    public fun writeInt(i: Int): BufferSink
}
