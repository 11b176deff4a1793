/*
 * Defines a key-addressed disk cache in which each entry has a metadata file and a data file. get
 * returns a read snapshot and edit returns an editor, and openEditor and openSnapshot convert one
 * into the other. The Builder needs a directory and derives a size cap before it constructs
 * DiskCacheImpl.
 */
package unnamed

import okio.Path as FilePath

import android.os.StatFs

import java.io.Closeable
import java.io.File
import java.io.IOException

import okio.Path.Companion.toOkioPath as toFilePath

interface DiskCache {

    val fileSystem: CacheFileSystem

    @Throws(IOException::class)
    fun get(key: String): Snapshot?

    @Throws(IOException::class)
    fun edit(key: String): Editor?

    interface Snapshot : Closeable {
        val metadata: FilePath
        val data: FilePath
        @Throws(IOException::class)
        fun openEditor(): Editor?
    }

    interface Editor {
        @get:Throws(IOException::class)
        val metadata: FilePath
        @get:Throws(IOException::class)
        val data: FilePath
        @Throws(IOException::class)
        fun openSnapshot(): Snapshot?
        @Throws(IOException::class)
        fun abort()
    }

    class Builder {
        private var maxSize: Long = 0
        private var directory: FilePath? = null
        private var fileSystem = CacheFileSystem.DEFAULT
        private var maxSizePercent = 0.02 
        private var minimumMaxSize: Long = 10L * 1024 * 1024 
        private var maximumMaxSize: Long = 250L * 1024 * 1024 
        private var dispatcher = AppDispatchers.io()

        fun setDirectory(directory: FilePath) = apply {
            this.directory = directory
        }

        fun setDirectory(directory: File) = setDirectory(directory.toFilePath())

        fun build(): DiskCache {
            // build throws IllegalStateException unless setDirectory was called first.
            val directory = checkNotNull(directory) { "directory == null" }
            // A share of the volume size, kept within the limits; falls back to the minimum on failure.
            val maxSize = if (maxSizePercent > 0) {
                try {
                    val dir = directory.toFile()
                    // The directory is created so that StatFs can measure the volume it lives on.
                    dir.mkdir()
                    // With the 2% share, a 64 GiB volume gives about 1.28 GiB, which is clamped
                    // down to 250 MiB. A 200 MiB volume gives 4 MiB, which is raised to 10 MiB.
                    val stats = StatFs(dir.absolutePath)
                    (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong()
                        .coerceIn(minimumMaxSize, maximumMaxSize)
                } catch (e: Exception) {
                    minimumMaxSize
                }
            } else {
                // Reached only when maxSizePercent is not positive; the maxSize field is then used
                // as it is.
                maxSize
            }
            return DiskCacheImpl(
                maxSize = maxSize,
                directory = directory,
                fileSystem = fileSystem,
                dispatcher = dispatcher
            )
        }
    }

}
