/*
 * A ViewPager adapter that shows gallery photos as zoomable PhotoViews loaded through Glide.
 * instantiateItem inflates a page, sends taps to the listener and starts a load. When a thumbnail
 * URL is set, the page at currentPosition loads with a Glide thumbnail request and reports
 * onPageReady. Other pages switch between a progress bar, the image and an error view. After a
 * full-size load succeeds, a download-only request stores the file in fileCache under its
 * position. The error button's RetryClickListener reruns the plain load through the companion
 * helpers.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.util.LinkedHashMap
import ru.fenroria.news.lib.news.R

class PhotoPagerAdapter(
    private val context: Context,
    private val glide: RequestManager,
    val listener: BaseListPagerAdapter.Listener
) : BaseListPagerAdapter<GalleryPhoto>() {

    /**
     * These static helpers take the adapter explicitly. onRetry stays public because the top-level
     * RetryClickListener sits outside the class and must call it; the rest are private.
     */
    companion object {
        fun onRetry(
            view: ProgressBar,
            galleryImage: PhotoView,
            errorStateView: View,
            adapter: PhotoPagerAdapter,
            url: String,
            options: RequestOptions,
            position: Int
        ) {
            showLoading(view, galleryImage, errorStateView, adapter, url, options, position)
        }

        private fun onCacheReady(adapter: PhotoPagerAdapter, url: String, position: Int) {
            adapter.preloadToDisk(url, position)
        }

        /**
         * Puts the page back into the loading state (spinner shown, image and error hidden) before
         * reloading, so a retry doesn't leave the error view up while the new request runs.
         */
        private fun showLoading(
            view: ProgressBar,
            galleryImage: PhotoView,
            errorStateView: View,
            adapter: PhotoPagerAdapter,
            url: String,
            options: RequestOptions,
            position: Int
        ) {
            ViewUtils.setVisible(view, true)
            ViewUtils.setVisible(galleryImage, false)
            ViewUtils.setVisible(errorStateView, false)
            adapter.loadImage(url, options, galleryImage, view, errorStateView, position)
        }

        private fun onItemClick(adapter: PhotoPagerAdapter, v: View) {
            adapter.listener.onClick()
        }

        /**
         * Taps on the photo reach the same listener.onClick as clicks on the page root. The view
         * and tap coordinates are ignored.
         */
        private fun onViewTap(adapter: PhotoPagerAdapter, v: View, x: Float, y: Float) {
            adapter.listener.onClick()
        }
    }

    /**
     * Files saved by preloadToDisk, keyed by page position. An entry appears only after the full
     * image was shown and its download finished, and a later download for the same position
     * replaces it.
     */
    val fileCache: MutableMap<Int, File> = LinkedHashMap()
    /**
     * An empty value means there is no thumbnail, so even the current page then loads like any
     * other.
     */
    private var thumbnailUrl = ""
    /**
     * -1 matches no page until setCurrentPosition is called.
     */
    private var currentPosition = -1
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView =
            ViewUtils.inflate(container, R.layout.view_gallery_item)
        val view = photoView.findViewById<ProgressBar>(R.id.progressBar)!!
        val errorStateView = photoView.findViewById<View>(R.id.errorStateView)!!
        val errorButton = photoView.findViewById<Button>(R.id.errorButton)!!
        val galleryImage = photoView.findViewById<PhotoView>(R.id.galleryImage)!!
        galleryImage.setTag(position)
        photoView.setOnClickListener { view -> onItemClick(this@PhotoPagerAdapter, view) }
        galleryImage.setOnViewTapListener { view, x, y ->
            onViewTap(
                this@PhotoPagerAdapter,
                view,
                x,
                y
            )
        }
        // items comes from BaseListPagerAdapter, and position must lie within it.
        val photo = items[position]
        val options = defaultOptions()
        val url = buildImageUrl(photo)
        // Only the current page with a thumbnail URL set takes the thumbnail path. With
        // currentPosition 3 and a non-empty thumbnailUrl, page 3 uses loadImageWithThumbnail,
        // while pages 2 and 4 show the spinner and use loadImage.
        if (position == currentPosition && thumbnailUrl.isNotEmpty()) {
            loadImageWithThumbnail(thumbnailUrl, url, options, galleryImage, position)
        } else {
            view.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the image view's layout space while the spinner
            // shows.
            galleryImage.visibility = View.INVISIBLE
            loadImage(url, options, galleryImage, view, errorStateView, position)
        }
        // This listener is built on both branches, so a retry always uses the plain loadImage
        // path, even on the page that first loaded with a thumbnail.
        val glideClickListener =
            RetryClickListener(view, galleryImage, errorStateView, this, url, options, position)
        errorButton.setOnClickListener(glideClickListener)
        // Index 0 inserts the page at the start of the container's children. The returned view is
        // the object the pager later hands back for this item.
        container.addView(photoView, 0)
        return photoView
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun setThumbnailUrl(thumbnailUrl: String) {
        this.thumbnailUrl = thumbnailUrl
    }

    /**
     * AUTOMATIC lets Glide decide what to keep on disk based on where the data came from.
     */
    private fun defaultOptions(): RequestOptions {
        return RequestOptions().fitCenter()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
    }

    /**
     * Puts a size into the photo's URL, worked out from the photo's width and height and an image
     * size taken from the context.
     */
    private fun buildImageUrl(photo: GalleryPhoto): String {
        return ImageUrlDateUtils.replaceSizeToken(
            ImageUrlParams(photo.imageUrl, photo.width, photo.height, ImageUrlDateUtils.imageSize(context), true)
        )
    }

    private fun loadImage(
        url: String,
        options: RequestOptions,
        galleryImage: PhotoView,
        view: ProgressBar,
        errorStateView: View,
        position: Int
    ) {
        // Both callbacks return false, so Glide still sets the drawable or error on the PhotoView
        // as usual.
        glide.load(url).apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    galleryImage.visibility = View.VISIBLE
                    view.visibility = View.INVISIBLE
                    errorStateView.visibility = View.INVISIBLE
                    // Disk preloading starts only after a successful display, so a failed page
                    // never gets a fileCache entry.
                    onCacheReady(this@PhotoPagerAdapter, url, position)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    galleryImage.visibility = View.INVISIBLE
                    view.visibility = View.INVISIBLE
                    errorStateView.visibility = View.VISIBLE
                    return false
                }
            }).into(galleryImage)
    }

    /**
     * listener.onPageReady(position) fires on both success and failure of the outer and the
     * inner request, so the caller is always told. It may be told more than once. Only the outer
     * request's success starts preloadToDisk for url.
     */
    private fun loadImageWithThumbnail(
        thumbnailUrl: String,
        url: String,
        options: RequestOptions,
        galleryImage: PhotoView,
        position: Int
    ) {
        // Unlike loadImage, this path never changes the progress bar or error view visibility, so
        // they keep whatever state they already have.
        glide.load(url).apply(options)
            .thumbnail(
                glide.load(thumbnailUrl)
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.onPageReady(position)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            listener.onPageReady(position)
                            return false
                        }
                    })
            )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onPageReady(position)
                    onCacheReady(this@PhotoPagerAdapter, url, position)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onPageReady(position)
                    return false
                }
            }).into(galleryImage)
    }

    /**
     * Fetches the file at original size through Glide's downloadOnly request and records it under
     * position.
     */
    private fun preloadToDisk(url: String, position: Int) {
        glide.downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true stops Glide from also notifying the future target that submit
                    // returns, whose result is never read here.
                    fileCache[position] = resource
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure is dropped silently. The position keeps no entry, or keeps any
                    // earlier one.
                    return true
                }
            }).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

}

/**
 * Holds the views and request arguments of one page so the error button can reload that page. As
 * long as the button holds this listener, those views and the adapter stay reachable.
 */
private class RetryClickListener(
    private val view: ProgressBar,
    private val galleryImage: PhotoView,
    private val errorStateView: View,
    private val adapter: PhotoPagerAdapter,
    private val url: String,
    private val options: RequestOptions,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        PhotoPagerAdapter.onRetry(
            view,
            galleryImage,
            errorStateView,
            adapter,
            url,
            options,
            position
        )
    }
}
