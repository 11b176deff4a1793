/*
 * Supplies the RecyclerView delegate for the popular-comments header: it takes list items that are
 * PopularCommentsTitle, inflates the header layout, shows the top_comments string and reports taps
 * to the CommentActionListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.comments.R

class PopularCommentsTitleAdapter(private val onCommentItemClickListener: CommentActionListener) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PopularCommentsTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleHolder(parent.inflate(R.layout.popular_comments_block_title))

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as TitleHolder).run {
            // The listener is set again on every bind, so a recycled holder reports the position
            // from its latest bind.
            itemView.setOnClickListener { onCommentItemClickListener.onPopularTitleClick(position) }
            bindTitle()
        }
    }

    private inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var titleView: TextView? = null

        init {
            // The view is looked up once per holder; if the layout has no popularTitle, titleView
            // stays null and bindTitle does nothing.
            titleView = itemView.findViewById(R.id.popularTitle)
        }

        fun bindTitle() {
            titleView?.text = itemView.context.getString(R.string.top_comments)
        }
    }
}
