package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** A supercover: its label and the story it leads to; a tap opens that story. */
class ClusterSectionDelegate(
    private val listener: SectionClickListener,
    private val glide: RequestManager,
    private val spanCount: Int
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SavedNewsEntry

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_header, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = (items[position] as SavedNewsEntry).item
        holder.itemView.findViewById<TextView>(R.id.rowTitle)!!.text = item.labelTitle
        holder.itemView.findViewById<TextView>(R.id.rowSubtitle)!!.text = item.recordDetails?.title ?: ""
        val details = item.recordDetails
        holder.itemView.setOnClickListener { if (details != null) listener.onItemSelected(details.id) }
    }
}
