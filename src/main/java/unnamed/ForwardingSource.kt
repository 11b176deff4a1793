/*
 * Okio Source that forwards read, timeout and close to the wrapped delegate, so subclasses can
 * override read to see or change bytes; toString wraps the delegate in the subclass name.
 */
package unnamed

import okio.Buffer
import okio.Source
import okio.Timeout

import java.io.IOException

abstract class ForwardingSource(delegate: Source) : Source {
    @get:JvmName("delegate")
    val delegate: Source

    init {
        this.delegate = delegate
    }

    /**
     * Renamed on the JVM so it does not clash with the property getter, which is also named
     * delegate.
     */
    @JvmName("_deprecated_delegate")
    fun delegate(): Source {
        return delegate
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return delegate.read(sink, byteCount)
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate.toString() + ")"
    }
}
