/*
 * Shows NewsSource items as header rows. isForViewType claims positions that hold a NewsSource,
 * onCreateViewHolder inflates row_digest_header into an anonymous holder, and each bind fills the
 * title and subtitle.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** An opinion: its author's line and header; a tap opens it. The author's picture is cut to [shape]. */
class AvatarSectionDelegate(private val shape: ImageShape, private val listener: SectionClickListener) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is NewsSource

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_header, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val opinion = items[position] as NewsSource
        // A null header or subheader is shown as empty text, which also clears what a reused row
        // held.
        holder.itemView.findViewById<TextView>(R.id.rowTitle)!!.text = opinion.header ?: ""
        holder.itemView.findViewById<TextView>(R.id.rowSubtitle)!!.text = opinion.subheader ?: ""
        // The listener is replaced on every bind, so a recycled row reports the id of its current
        // item.
        holder.itemView.setOnClickListener { listener.onItemSelected(opinion.id) }
    }
}
