/*
 * Shows a photo the user attached by loading its path as a Uri through Glide, cropped to fill the
 * view.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A photo the user attached to a feedback form (its content address). */
class AttachedPhotoItem(override val path: String, override val type: Int = 0) : GalleryItem {

    /**
     * The parent view is not used.
     */
    override fun showImage(view: ImageView, parent: View) {
        // Glide.with(view) ties the load to the view's lifecycle. centerCrop fills the view and
        // cuts off the overflow.
        Glide.with(view).load(Uri.parse(path)).centerCrop().into(view)
    }
}
