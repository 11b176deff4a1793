/*
 * Loads a square thumbnail bitmap from a file through Glide. The caller waits until the load
 * finishes, and any exception makes the result null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class ThumbnailLoader(private val appContext: Context) {

    fun loadThumbnail(file: File, size: Int): Bitmap? {
        return try {
            // Skips both the memory cache and the disk cache and prefers RGB_565 decoding, so each
            // call reads the file afresh at size by size pixels.
            val requestOptions = ImageOptions()
                .override(size, size)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            Glide.with(appContext)
                .asBitmap()
                .load(file)
                .apply(requestOptions)
                .submit()
                .get()
        } catch (_: Exception) {
            null
        }
    }
}
