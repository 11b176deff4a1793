/*
 * Maps image URLs to PictureDrawables; the WeakHashMap drops an entry once its URL key string is
 * no longer strongly referenced elsewhere.
 */
package unnamed

import android.graphics.drawable.PictureDrawable
import java.util.WeakHashMap

internal class SvgDrawableCache {
    private val cache = WeakHashMap<String, PictureDrawable>()

    operator fun get(imageUrl: String): PictureDrawable? {
        return cache[imageUrl]
    }

    fun put(imageUrl: String, pictureDrawable: PictureDrawable) {
        cache[imageUrl] = pictureDrawable
    }
}
