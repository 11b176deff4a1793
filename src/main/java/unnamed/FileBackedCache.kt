/*
 * DataSource that reads from a buffered source given up front or, if none, from a path opened on
 * the system file system the first time source is read. The opened stream is cached for later
 * reads. close marks the object closed, closes the stream quietly and deletes the path if one is
 * set.
 */
package unnamed

import okio.FileSystem
import okio.Path

import java.io.File

class FileBackedCache(source: BufferedByteSource?, private val fileProvider: (() -> File)?, override val snapshot: DataSource.Snapshot?) : DataSource() {

    val fileSystem: FileSystem
        get() = FileSystem.SYSTEM
    private var sourceFile: Path? = null
    private var bufferedSource: BufferedByteSource? = null
    private var closed = false

    init {
        bufferedSource = source
    }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.let {
            it.closeQuietly()
        }
        sourceFile?.let {
            fileSystem.delete(it)
        }
    }

    @get:Synchronized
    override val source: BufferedByteSource
        get() {
            // After close, reading the source throws IllegalStateException with the message
            // "closed".
            checkNotClosed()
            bufferedSource?.let {
                return it
            }
            // The opened stream is stored so close can release it and later reads reuse it.
            return fileSystem.source(sourceFile!!).buffer().also { bufferedSource = it }
        }

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

}
