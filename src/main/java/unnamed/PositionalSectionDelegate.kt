/*
 * Binds one numbered row of a ranking list in a delegate-based RecyclerView adapter. The delegate
 * claims items that are PositionedArticleEntry, inflates the row layout, and writes the place
 * number and the title. It sets the row's top margin from the hasHeaderAbove callback. A tap
 * reports the article's id to the SectionClickListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * A numbered news of a ranking (trending news): its place and title; a tap opens it. The first
 * row under a header gets no top margin.
 */
class PositionalSectionDelegate(
    private val spanCount: Int,
    private val listener: SectionClickListener,
    private val glide: RequestManager,
    private val hasHeaderAbove: (Int) -> Boolean
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PositionedArticleEntry

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_position, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val entry = items[position] as PositionedArticleEntry
        holder.itemView.findViewById<TextView>(R.id.rowNumber)!!.text = entry.position.toString()
        holder.itemView.findViewById<TextView>(R.id.rowText)!!.text = entry.article.title
        val params = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        // An adapter position of -1 (the holder not yet or no longer placed) is passed to
        // hasHeaderAbove as 0. Layout params that carry no margins are left unchanged.
        params?.topMargin = if (hasHeaderAbove(holder.adapterPosition.coerceAtLeast(0))) 0 else holder.itemView.resources.getDimensionPixelSize(R.dimen.xsmall_margin)
        holder.itemView.setOnClickListener { listener.onItemSelected(entry.article.id) }
    }
}
