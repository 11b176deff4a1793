/*
 * Loads through Glide bound to the view, cropping the picture to fill it, centred.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture from its address into an image view (the story page's slide). */
object ImageLoader {
    fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).centerCrop().into(view)
    }
}
