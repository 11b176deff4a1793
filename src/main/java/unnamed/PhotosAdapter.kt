/*
 * RecyclerView adapter over a list of ArticleItem: each row is a fixed-width card whose image
 * Glide loads from a size-adjusted URL, and a tap passes up the row's current position, that URL
 * and the image view.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * The photos of the day strip: a card per photo (the photo and its header); a tap opens the photo
 * viewer at that photo (SectionClickListener.onPhotoClicked), the card's image being the shared
 * element and its URL the thumbnail the viewer starts from. [sectionIndex] is the strip's place in
 * the digest.
 */
class PhotosAdapter(
    private val listener: SectionClickListener,
    private val glide: RequestManager?,
    itemsList: List<ArticleItem>?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list given at construction becomes empty, so the count starts at 0.
     */
    private var items: List<ArticleItem> = itemsList ?: emptyList()

    fun setItems(items: List<ArticleItem>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.row_digest_photo, false)
        // Each card is two thirds of the screen width: 720 px on a 1080 px screen.
        view.layoutParams = RecyclerView.LayoutParams(parent.resources.displayMetrics.widthPixels * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = items[position]
        holder.itemView.findViewById<TextView>(R.id.photoCaption)!!.text = photo.header
        val image = holder.itemView.findViewById<ImageView>(R.id.photoImage)!!
        // The viewer finds the page's view by this tag for the return transition.
        image.tag = position
        // Asks for two thirds of ImageUrlDateUtils.imageSize; the same URL is later handed to the
        // click listener.
        val thumbnailUrl = ImageUrlDateUtils.replaceSizeToken(
            ImageUrlParams(photo.image.url, photo.image.width, photo.image.height, ImageUrlDateUtils.imageSize(holder.itemView.context) * 2 / 3)
        )
        // A non-http URL clears the image, so a reused card drops its old photo; with no Glide,
        // nothing is loaded or cleared.
        if (glide != null && thumbnailUrl.startsWith("http")) glide.load(thumbnailUrl).into(image) else glide?.clear(image)
        // adapterPosition is read at tap time, not at bind time, so it reflects later moves.
        holder.itemView.setOnClickListener { listener.onPhotoClicked(holder.adapterPosition, thumbnailUrl, image) }
    }
}
