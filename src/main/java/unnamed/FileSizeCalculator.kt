/*
 * Sums sizes recursively.
 */
package unnamed

import java.io.File

/** The size in bytes of a file, or of a folder with everything in it. */
object FileSizeCalculator {

    @JvmStatic
    fun calculate(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // A folder that cannot be listed counts as 0, and so does an empty one.
        return file.listFiles()?.sumOf { calculate(it) } ?: 0
    }
}
