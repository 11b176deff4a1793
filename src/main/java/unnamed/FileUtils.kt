/*
 * Null-tolerant existence check: a null file counts as absent.
 */
package unnamed

import java.io.File

/** File helpers of the settings screen. */
object FileUtils {

    @JvmStatic
    fun exists(file: File?): Boolean = file != null && file.exists()
}
