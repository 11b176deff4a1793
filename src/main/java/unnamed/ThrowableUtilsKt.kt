package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds the specified [exception] to the list of exceptions that were
 * suppressed to deliver this exception. Does nothing if
 * [exception] is `this`.
 */
internal fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, and the
    // identity check prevents that.
    if (this !== exception) PlatformSupport.IMPLEMENTATIONS.addSuppressed(this, exception)
}

/**
 * Returns the stack trace of this exception as string.
 */
internal fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val writer = PrintWriter(stringWriter)
    this.printStackTrace(writer)
    writer.flush()

    return stringWriter.toString()
}
