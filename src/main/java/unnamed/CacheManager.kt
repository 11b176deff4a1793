/*
 * Empties the app's caches on request: one call clears Glide's in-memory cache, the other deletes
 * the contents of the app's cache directory. Callers may use either one or both.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.Glide

/** The caches of the app: Glide's memory cache and the files of the app's cache folder. */
class CacheManager(private val context: Context) {

    /**
     * Glide requires this call on the main thread.
     */
    fun clearMemoryCache() = Glide.get(context).clearMemory()

    /** Deletes what the cache folder holds (Glide's disk cache is one of its folders). */
    fun clearDiskCache() {
        // Deletes each child but keeps the cache folder itself. A null from listFiles means there
        // is nothing to delete. This is blocking disk work on the calling thread.
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
