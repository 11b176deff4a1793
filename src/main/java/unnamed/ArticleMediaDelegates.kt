/*
 * Draws the body's picture-like rows through one holder. Each subclass says which items it takes,
 * turns an item into a PictureBlock and handles a tap, while the shared holder lays out the image,
 * caption and author. The image width is taken from the screen on every bind, and the height
 * follows the picture's proportions, so the row has its final height before the image loads. The
 * banner and link places are NoRowDelegates.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/*
 * The article's picture rows that FeedAdapter2 registers beside the double photo and the gallery:
 * the picture (its URL template sized to the screen, its height kept to the picture's proportions),
 * its caption and author under it; a tap does what the row's kind does.
 */

/** What a picture row shows: the URL template ("##" stands for the width), caption, author and size. */
class PictureBlock(val url: String, val description: String?, val author: String?, val width: Int, val height: Int)

/**
 * A null fontController leaves the caption at the layout's size, as VideoDelegate passes it.
 */
abstract class PictureBlockDelegate(
    private val glide: RequestManager,
    private val fontController: FontController?
) : AdapterDelegate<List<Any>>() {

    /**
     * This must accept only items that picture and onClick can cast, because those two casts are
     * not checked.
     */
    protected abstract fun isFor(item: Any): Boolean

    /**
     * This is called on every bind, so it should only map fields.
     */
    protected abstract fun picture(item: Any): PictureBlock

    /**
     * The handler receives the bound image view as well as the item.
     */
    protected abstract fun onClick(item: Any, image: ImageView)

    override fun isForViewType(items: List<Any>, position: Int): Boolean = isFor(items[position])

    /**
     * Every picture kind shares the details_item_photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PictureHolder(parent.inflate(R.layout.details_item_photo))

    /**
     * The cast holds because this delegate created the holder in onCreateViewHolder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as PictureHolder).bind(items[position])

    /**
     * The class is inner so it can call the enclosing delegate's picture, onClick and glide.
     */
    private inner class PictureHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.articlePhoto)!!
        private val description = view.findViewById<TextView>(R.id.articlePhotoDescription)!!
        private val author = view.findViewById<TextView>(R.id.articlePhotoAuthor)!!
        // The caption's layout size is read once, so every bind multiplies this base size.
        // Repeated binds never compound the scale.
        private val baseSize = description.textSize

        // Every view is set on every bind, because a recycled holder may still show another item's
        // picture and texts.
        fun bind(item: Any) {
            val picture = picture(item)
            // The same width sizes both the row's layout and the image URL, so the loaded image
            // matches the row.
            val width = ImageUrlDateUtils.imageSize(itemView.context)
            // An empty URL hides the image view and skips the load.
            ViewUtils.setVisible(image, picture.url.isNotEmpty())
            if (picture.url.isNotEmpty()) {
                // For example, a width of 1080 and a picture of 1600×900 give 1080*900/1600 = 607
                // by integer division. A width of zero or less falls back to WRAP_CONTENT, which
                // also avoids dividing by zero.
                image.layoutParams.height = if (picture.width > 0) width * picture.height / picture.width else ViewGroup.LayoutParams.WRAP_CONTENT
                // The URL is built from the template, with "##" as the size pattern and the screen
                // width as the size.
                glide.load(ImageUrlParams(path = picture.url, sizePattern = "##", size = width).url).into(image)
            }
            // A null caption becomes empty text.
            description.text = picture.description.orEmpty()
            // Without a font controller the scale is 1. For example, a 42 px base at a scale of
            // 1.2 gives 50.4 px.
            description.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, baseSize * (fontController?.fontScale ?: 1f))
            // The caption is hidden when it is null or empty, and the author likewise below.
            ViewUtils.setVisible(description, !picture.description.isNullOrEmpty())
            author.text = picture.author.orEmpty()
            ViewUtils.setVisible(author, !picture.author.isNullOrEmpty())
            // The listener is replaced on each bind, so a tap always goes to the item currently
            // bound.
            itemView.setOnClickListener { onClick(item, image) }
        }
    }
}

/** A photo of the body ([DetailsPhotoItem]): a tap opens the article's gallery at it. */
class PhotoDelegate(
    private val listener: GalleryListener,
    fontController: FontController,
    glide: RequestManager
) : PictureBlockDelegate(glide, fontController) {

    override fun isFor(item: Any) = item is DetailsPhotoItem

    /**
     * The photo's fields map one to one onto the picture block.
     */
    override fun picture(item: Any) = (item as DetailsPhotoItem).let { PictureBlock(it.imageUrl, it.imageTitle, it.author, it.width, it.height) }

    /**
     * This opens the gallery at the item's own position field, not at its adapter position, and
     * passes the image view along.
     */
    override fun onClick(item: Any, image: ImageView) = (item as DetailsPhotoItem).let { listener.onPhotoClick(it.position, it.imageUrl, image) }
}

/** An animated image of the body ([GifItem]): a tap opens the image. */
class ImageDelegate(
    private val listener: GalleryListener,
    glide: RequestManager,
    fontController: FontController
) : PictureBlockDelegate(glide, fontController) {

    override fun isFor(item: Any) = item is GifItem

    /**
     * GIF rows use the same layout and the same proportional height as photos.
     */
    override fun picture(item: Any) = (item as GifItem).let { PictureBlock(it.url, it.description, it.author, it.width, it.height) }

    /**
     * The tap passes only the image's URL, not the view.
     */
    override fun onClick(item: Any, image: ImageView) = listener.onOpenImage((item as GifItem).url)
}

/** A picture that links to its source (the body's logo, [ImageReference]): a tap opens the link. */
class PhotoCardDelegate(
    private val listener: GalleryListener,
    fontController: FontController,
    glide: RequestManager
) : PictureBlockDelegate(glide, fontController) {

    override fun isFor(item: Any) = item is ImageReference

    /**
     * The reference's image supplies the picture: its path becomes the URL template.
     */
    override fun picture(item: Any) = (item as ImageReference).image.let { PictureBlock(it.path, it.description, it.author, it.width, it.height) }

    /**
     * A tap on a reference with an empty link is ignored.
     */
    override fun onClick(item: Any, image: ImageView) {
        (item as ImageReference).url.takeIf { it.isNotEmpty() }?.let(listener::onOpenUrl)
    }
}

/** A video of the body ([VideoItem]): its preview and caption; a tap plays it. */
class VideoDelegate(
    private val listener: GalleryListener,
    glide: RequestManager
) : PictureBlockDelegate(glide, null) {

    override fun isFor(item: Any) = item is VideoItem

    /**
     * A video without a preview gets an empty path and a 0×0 size, so its image is hidden.
     */
    override fun picture(item: Any) = (item as VideoItem).let {
        // When the author is empty, the source name is shown in its place.
        PictureBlock(it.preview?.path.orEmpty(), it.description, it.author.ifEmpty { it.sourceName }, it.preview?.width ?: 0, it.preview?.height ?: 0)
    }

    /**
     * A tap always asks for inline playback.
     */
    override fun onClick(item: Any, image: ImageView) = listener.onVideoClick((item as VideoItem).url, PlayerMode.INLINE)
}

/**
 * The arguments are dropped, and no item is claimed.
 */
class BannerDelegate(listener: GalleryListener, glide: RequestManager) : NoRowDelegate()

/**
 * Like the banner place, this never creates a row.
 */
class LinkDelegate(listener: GalleryListener, glide: RequestManager) : NoRowDelegate()
