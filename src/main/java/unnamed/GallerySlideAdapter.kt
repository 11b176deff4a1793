/*
 * Pages through gallery photos with one inflated slide per position. Each slide builds its image
 * URL from the photo's fields and the constructor's size, loads it through the given Glide request
 * manager, and reports clicks to the listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.fenroria.news.lib.news.R

class GallerySlideAdapter(
        private val context: Context,
        private val listener: GalleryListener,
        private val size: Int,
        private val glide: RequestManager
) : BaseListPagerAdapter<GalleryPhoto>() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.view_gallery_slide)
        val imageView = view.findViewById<ImageView>(R.id.slideImage)!!
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        // Stays invisible while the progress bar shows; ImageLoadListener makes it visible whether
        // the load succeeds or fails.
        imageView.visibility = View.INVISIBLE
        imageView.tag = position

        val photo = items[position]
        val url = buildUrl(photo)
        loadImage(url, imageView, progressBar)

        imageView.setOnClickListener {
            // The lambda captures this slide's photo and URL, so a click passes exactly what was
            // loaded here.
            listener.onPhotoClick(photo.id, url, imageView)
        }

        container.addView(view, 0)
        return view
    }

    private fun buildUrl(photo: GalleryPhoto): String {
        return ImageUrlDateUtils.replaceSizeToken(
                ImageUrlParams(
                        domain = photo.domain,
                        path = photo.path,
                        sizePattern = photo.sizePattern,
                        size = size
                )
        )
    }

    /**
     * Uses fit-center scaling, automatic disk caching and no animation, and the listener returns
     * false so Glide still sets the drawable into the view.
     */
    private fun loadImage(url: String, imageView: ImageView, progressBar: ProgressBar) {
        val options = ImageOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
        glide.load(url)
                .apply(options)
                .listener(ImageLoadListener(imageView, progressBar))
                .into(imageView)
    }
}
