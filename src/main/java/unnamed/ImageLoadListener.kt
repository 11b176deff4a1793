/*
 * Implements Glide's request listener for one image view and progress bar pair. Failure and a
 * ready resource both run the same visibility change, so the progress bar is hidden whichever way
 * the request ends.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as Target2
import com.bumptech.glide.load.DataSource

// Reveals the image and hides the progress bar once loading finishes, successfully or not
class ImageLoadListener(
        private val imageView: ImageView,
        private val progressBar: ProgressBar
) : RequestListener<Drawable> {

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target2<Drawable>,
            isFirstResource: Boolean
    ): Boolean {
        imageView.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
        // Returning false lets Glide go on to its default failure handling on the target, such as
        // showing any error placeholder.
        return false
    }

    override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target2<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        imageView.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
        // Returning false lets Glide set the loaded drawable into the image view itself.
        return false
    }
}
