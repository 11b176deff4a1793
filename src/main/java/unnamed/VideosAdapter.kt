/*
 * Builds a row_digest_photo card behind an anonymous holder for each ItemEntry. Caption and image
 * are looked up by view id at bind time, and a tap reports the card's position to the listener.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** The videos of the day strip: a card per video (preview and title); a tap plays that video. */
class VideosAdapter(
    private val listener: SectionClickListener,
    private val glide: RequestManager?,
    private val listStateController: ListStateController?,
    private val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ItemEntry> = emptyList()

    /**
     * No notify method is called here, so the strip redraws only when the caller refreshes it.
     */
    fun setItems(items: List<ItemEntry>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.row_digest_photo, false)
        // Each card is two thirds of the screen width: 1080 px gives 720 px. Multiplying before
        // dividing keeps the integer rounding loss under one pixel.
        view.layoutParams = RecyclerView.LayoutParams(parent.resources.displayMetrics.widthPixels * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = items[position]
        // The !! throws if the layout lacks photoCaption or photoImage, so the layout has to keep
        // both ids.
        holder.itemView.findViewById<TextView>(R.id.photoCaption)!!.text = video.title
        val image = holder.itemView.findViewById<ImageView>(R.id.photoImage)!!
        // Only URLs starting with "http" (which includes https) are loaded. Otherwise the image is
        // cleared, so a recycled card does not keep the previous video's picture. Without Glide
        // the image is neither loaded nor cleared.
        if (glide != null && video.imageUrl.startsWith("http")) glide.load(video.imageUrl).into(image) else glide?.clear(image)
        // adapterPosition is read at tap time rather than bind time, so it stays correct after
        // items move. It is NO_POSITION (-1) once the holder has been removed.
        holder.itemView.setOnClickListener { listener.onPageChanged(holder.adapterPosition) }
    }
}
