/*
 * Shows a photo gallery row as a swipeable pager with a page counter under it. The delegate claims
 * PhotoGalleryItem rows, inflates the gallery layout and leaves binding to the inner holder. Each
 * bind installs a fresh slide adapter with the item's photos, sizes the counter text from its
 * layout size times the current font scale, and resets the counter to the first photo. A
 * page-change listener, attached once per holder, updates the counter as the reader swipes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.news.R

/**
 * An article's photo gallery block (PhotoGalleryItem, FeedAdapter2's GalleryDelegate): its photos
 * as slides (GallerySlideAdapter) with "n из m" under them, sized by the reader's text scale; a
 * tapped slide opens the gallery screen at that photo (GalleryListener.onPhotoClick).
 */
class GalleryDelegate(
    private val listener: GalleryListener,
    private val fontController: FontController,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    /**
     * The casts in onCreateViewHolder's holder and in onBindViewHolder rely on this type check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PhotoGalleryItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(R.layout.details_item_gallery))

    /**
     * Payloads are ignored, so every bind rebuilds the pager completely.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as Holder).bind(items[position] as PhotoGalleryItem)
    }

    /**
     * Declared inner so it can reach the delegate's listener, fontController and glide.
     */
    private inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val pager = view.findViewById<ViewPagerFixed>(R.id.galleryPager)!!
        private val counter = view.findViewById<TextView>(R.id.counter)!!
        /**
         * Gives the counter its total; it is replaced on each bind so that a recycled holder
         * counts the new gallery.
         */
        private var photos: List<GalleryPhoto> = emptyList()
        /**
         * Captured once, before any scaling, so every bind scales the layout size and not an
         * already scaled one. For example, 14px at scale 1.15 gives 16.1px on every bind.
         */
        private val counterSize = counter.textSize

        /**
         * Attached once per holder rather than per bind, so recycling never stacks duplicate
         * listeners.
         */
        init {
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = showCounter(position)
            })
        }

        fun bind(item: PhotoGalleryItem) {
            photos = item.photos
            val context = itemView.context
            // Setting a new adapter starts the pager at its first slide, which matches the counter
            // reset below.
            pager.adapter = GallerySlideAdapter(context, listener, ImageUrlDateUtils.imageSize(context), glide).apply {
                items = item.photos
            }
            counter.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, counterSize * fontController.fontScale)
            // The listener fires only when the page changes, so the first position is shown here
            // explicitly.
            showCounter(0)
        }

        private fun showCounter(position: Int) {
            // Positions start at zero, so the first of five photos shows as 1 and 5 in the
            // galleryTitle format.
            counter.text = itemView.context.getString(R.string.galleryTitle, position + 1, photos.size)
        }
    }
}
