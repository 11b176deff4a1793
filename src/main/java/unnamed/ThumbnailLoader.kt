package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.io.File

class ThumbnailLoader(private val appContext: Context) {

    fun loadThumbnail(file: File, size: Int): Bitmap? {
        // Any load failure, including decoding, yields null instead of throwing.
        return try {
            val requestOptions = ImageOptions()
                .overrideSize(size, size)
                .decodeOption(DecodeOption.PRESET)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCachePolicy.PRESET)

            Glide.with(appContext)
                .j()
                .M0(file)
                .b(requestOptions)
                .V0()
                .get()
        } catch (_: Exception) {
            null
        }
    }
}
