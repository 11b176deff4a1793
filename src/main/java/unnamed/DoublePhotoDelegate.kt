/*
 * Shows two photos of one list item on top of each other with a draggable slider that sets how
 * wide the left photo is. The delegate takes list entries that are DoublePhotoItem, builds a
 * holder sized to the parent's width and binds the item through it. The holder gives both images
 * one height, loads each with Glide, and sends image taps and text links to the shared
 * GalleryListener. Text sizes are scaled from the description's inflated size by a multiplier from
 * FontController.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.math.roundToInt

class DoublePhotoDelegate(
    private val listener: GalleryListener,
    private val fontController: FontController,
    val glide: com.bumptech.glide.RequestManager
) : AdapterDelegate<List<Any>>() {
    inner class DoublePhotoViewHolder(
        itemView: View,
        fontController: FontController,
        private val itemWidth: Int
    ) : TextScaleViewHolder(itemView, fontController), View.OnTouchListener, Recyclable, ImageViewProvider {
        override fun applyTextScale(multiplier: Float) {
            // Always scales from the size captured at init, so repeated calls do not compound:
            // 42px base times 1.2 gives 50.4, rounded to 50.
            val newTextSize = (baseTextSize * multiplier).roundToInt()
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            authorFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            authorSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
        }

        private var leftImage: ImageView
        private var rightImage: ImageView
        private var imageSlider: View
        /**
         * Description's text size in pixels as inflated; it serves as the base for all three text
         * views.
         */
        private var baseTextSize: Float
        private var imageContainer: View
        private var description: TextView
        private var authorFirst: TextView
        private var authorSecond: TextView

        init {
            imageContainer = itemView.findViewById<View>(R.id.imageContainer)!!
            leftImage = itemView.findViewById<ImageView>(R.id.doubleImageLeft)!!
            rightImage = itemView.findViewById<ImageView>(R.id.doubleImageRight)!!
            imageSlider = itemView.findViewById<View>(R.id.imageSlider)!!
            description = itemView.findViewById<TextView>(R.id.description)!!
            authorFirst = itemView.findViewById<TextView>(R.id.authorFirst)!!
            authorSecond = itemView.findViewById<TextView>(R.id.authorSecond)!!

            baseTextSize = description.textSize
            // Keeps RecyclerView from putting this holder in its reuse pool, so it is not rebound
            // to another position.
            setIsRecyclable(false)
            imageSlider.setOnTouchListener(this)
        }

        fun bind(item: DoublePhotoItem) {
            applyFontScale()
            // Only the computed size is needed, so the URL is left empty; the second value of the
            // pair is the height for the left photo's proportions at itemWidth, and both images
            // use it.
            val height = ImageUrlDateUtils.computeTargetSize(
                ImageUrlParams("",
                    item.left.width,
                    item.left.height,
                    itemWidth)
            ).second
            // The left image starts at half width, matching the centred slider set below.
            leftImage.layoutParams.width = itemWidth / 2
            leftImage.layoutParams.height = height
            rightImage.layoutParams.width = itemWidth
            rightImage.layoutParams.height = height
            imageSlider.layoutParams.height = height
            // Centres the slider in the container: with a container width of 1080 and a slider
            // width of 40, x is 540 - 20 = 520.
            imageSlider.x = ((imageContainer.right - imageContainer.left) / 2 - imageSlider.width / 2).toFloat()

            val leftUrlImage = ImageUrlDateUtils.replaceSizeToken(
                ImageUrlParams(item.left.url,
                    item.left.width,
                    item.left.height,
                    itemWidth)
            )

            val rightUrlImage = ImageUrlDateUtils.replaceSizeToken(
                ImageUrlParams(item.right.url,
                    item.right.width,
                    item.right.height,
                    itemWidth)
            )

            // Both requests use the full item width, so the left bitmap already covers the area
            // the slider can widen it to.
            loadImage(leftUrlImage, leftImage, Pair(itemWidth, height))
            loadImage(rightUrlImage, rightImage, Pair(itemWidth, height))

            // Listeners are replaced on each bind and capture the current item and its
            // size-adjusted URL.
            leftImage.setOnClickListener {
                this@DoublePhotoDelegate.listener.openGallery(
                    item.left.id,
                    leftUrlImage,
                    null
                )
            }
            rightImage.setOnClickListener {
                this@DoublePhotoDelegate.listener.openGallery(
                    item.right.id,
                    rightUrlImage,
                    null
                )
            }
            bindDescription(item.description)
            bindAuthor(item.left.author, authorFirst, R.string.photo_author_first)
            bindAuthor(item.right.author, authorSecond, R.string.photo_author_second)
        }

        private fun loadImage(url: String, view: ImageView, imageSize: Pair<Int, Int>) {
            // Crops to the exact override size, shows a colour placeholder while loading and skips
            // the transition animation.
            val glideRequestOptions = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(imageSize.first, imageSize.second)
                .placeholder(R.color.background_middle)
                .dontAnimate()

            this@DoublePhotoDelegate.glide
                .load(Uri.parse(url))
                .apply(glideRequestOptions)
                .into(view)
        }

        private fun bindAuthor(author: String?, view: TextView, id: Int) {
            // A null or empty author hides the line; otherwise the string resource is formatted
            // with the author and rendered as HTML with clickable links.
            if (author.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                val authorText = itemView.context.resources.getString(id, author)
                HtmlUtils.setHtmlText(
                    view,
                    authorText,
                    AuthorLinkListener(this@DoublePhotoDelegate)
                )
                TextLinkHelper.attach(view, this@DoublePhotoDelegate.listener)
                view.visibility = View.VISIBLE
            }
        }

        private fun bindDescription(descriptionText: String?) {
            // The same hide-or-render rule as for authors, applied to the description.
            if (descriptionText.isNullOrEmpty()) {
                description.visibility = View.GONE
            } else {
                HtmlUtils.setHtmlText(
                    description,
                    descriptionText,
                    DescriptionLinkListener(this@DoublePhotoDelegate)
                )
                TextLinkHelper.attach(description, this@DoublePhotoDelegate.listener)
                description.visibility = View.VISIBLE
            }
        }

        override fun recycle() {
            // Both image views are cleared through DeviceUtils when the holder is recycled.
            DeviceUtils.clearImages(leftImage, rightImage)
        }

        /**
         * Gap between the slider's x and the finger at ACTION_DOWN, so the slider keeps its grip
         * point instead of jumping under the finger.
         */
        private var touchOffset: Float = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Converts the screen-space touch into a position relative to the item's left edge.
            val x = event.rawX - itemView.left
            // Returning true for ACTION_DOWN claims the gesture so MOVE events keep arriving; any
            // other action returns false.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchOffset = imageSlider.x - x
                MotionEvent.ACTION_MOVE -> {
                    // Stops the parent, such as the list, from taking the drag over as a scroll.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // The slider follows the finger but stays within the container; the left image ends under it
                    val sliderX = minOf(
                        maxOf(imageContainer.left - (imageSlider.width / 2f).toInt().toFloat(), x + touchOffset).toInt(),
                        imageContainer.right - (imageSlider.width / 2f).toInt()
                    )
                    imageSlider.x = sliderX.toFloat()
                    // Sets the left width to the slider's centre: with the container at 0..1080
                    // and a slider width of 40, sliderX is clamped to -20..1060, giving a left
                    // width of 0..1080.
                    leftImage.layoutParams.width = sliderX - imageContainer.left + (imageSlider.width / 2f).toInt()
                    leftImage.requestLayout()
                }
                else -> return false
            }
            return true
        }

        /**
         * Position 0 maps to the left image, and any other position maps to the right image.
         */
        override fun getImageView(position: Int): View {
            if (position == 0) {
                return this.leftImage
            } else {
                return this.rightImage
            }
        }

        /**
         * Author links go to the listener's openUrl, the same as description links.
         */
        inner class AuthorLinkListener(private val delegate: DoublePhotoDelegate) : LinkClickListener {
            override fun onLinkClick(url: String) {
                delegate.listener.openUrl(url)
            }
        }

        inner class DescriptionLinkListener(private val delegate: DoublePhotoDelegate) : LinkClickListener {
            override fun onLinkClick(url: String) {
                delegate.listener.openUrl(url)
            }
        }
    }

    /**
     * The parent's current width becomes the holder's fixed itemWidth for all later binds.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DoublePhotoViewHolder(
            ViewUtils.inflate(parent, R.layout.details_item_double_photo),
            this.fontController,
            parent.width
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DoublePhotoItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts hold because isForViewType routes only DoublePhotoItem entries here; payloads
        // are ignored and every bind is a full rebind.
        val vh = holder as DoublePhotoDelegate.DoublePhotoViewHolder
        val item = items[position] as DoublePhotoItem
        vh.bind(item)
    }
}
