/*
 * Binds ArticleItem rows as photo cards: the header becomes the caption, Glide loads the image
 * only for http URLs, and a click reports the photo's index among all photo rows together with its
 * view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R
import android.widget.ImageView

/** A photo of the day: the picture and its header; a tap opens the gallery at this photo. */
class ImageSectionDelegate(
    private val listener: SectionClickListener,
    private val hasFooterBelow: (Int) -> Boolean,
    private val glide: RequestManager,
    private val spanCount: Int
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ArticleItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_photo, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val photo = items[position] as ArticleItem
        holder.itemView.findViewById<TextView>(R.id.photoCaption)!!.text = photo.header
        val image = holder.itemView.findViewById<ImageView>(R.id.photoImage)!!
        val url = photo.image.path
        // A non-http path loads nothing and clears the view, so a recycled holder does not keep
        // another photo's image.
        if (url.startsWith("http")) glide.load(url).into(image) else glide.clear(image)
        // The photos' index among the digest's photos: the rows before it that are photos too.
        val index = items.subList(0, position).count { it is ArticleItem }
        // Only ArticleItem rows count toward the index: in rows [header, photo, news, photo], the
        // photo at position 3 has index 1.
        holder.itemView.setOnClickListener { listener.onPhotoClicked(index, url, image) }
    }
}
