/*
 * Declares a buffered byte reader that is both an okio Source and a NIO ReadableByteChannel. It
 * exposes its okio Buffer alongside typed numeric reads, byte and string reads, line reads, option
 * selection, peeking, searching and an InputStream view. Every member except buffer, peek and
 * inputStream is declared to throw IOException.
 */
package unnamed

import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Source

import java.io.IOException
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import java.io.InputStream

interface BufferedByteSource : Source, ReadableByteChannel {
    val buffer: Buffer

    /**
     * exhausted and request report through a Boolean, while require returns nothing and so can
     * only signal missing data by throwing.
     */
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun require(byteCount: Long)
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readShort(): Short
    @Throws(IOException::class)
    fun readShortLe(): Short
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun readIntLe(): Int
    @Throws(IOException::class)
    fun readLong(): Long
    @Throws(IOException::class)
    fun readLongLe(): Long
    @Throws(IOException::class)
    fun readDecimalLong(): Long
    @Throws(IOException::class)
    fun readUnsignedLong(): Long

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun readByteString(): ByteString
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun readByteArray(): ByteArray
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray
    /**
     * One readFully overload takes its count from the size of the given array; the other fills a
     * Buffer with an explicit byteCount.
     */
    @Throws(IOException::class)
    fun readFully(sink: ByteArray)
    @Throws(IOException::class)
    fun readFully(sink: Buffer, byteCount: Long)
    @Throws(IOException::class)
    fun readAll(sink: Sink): Long
    @Throws(IOException::class)
    fun readString(charset: Charset): String
    @Throws(IOException::class)
    fun readString(byteCount: Long): String

    @Throws(IOException::class)
    fun readUtf8LineStrict(): String
    @Throws(IOException::class)
    fun readUtf8LineStrict(byteCount: Long): String

    @Throws(IOException::class)
    fun select(options: Options): Int

    fun peek(): BufferedByteSource

    fun inputStream(): InputStream

    @Throws(IOException::class)
    fun indexOf(byte: Byte, startIndex: Long, endIndex: Long): Long

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean
}
