/*
 * Adapter delegate that shows CommentButtonItem rows in a RecyclerView list of mixed items.
 * isForViewType claims positions holding a CommentButtonItem, onCreateViewHolder inflates the
 * button layout, and onBindViewHolder casts the holder and item before binding them. Binding sets
 * the button label and a click listener that passes the item's discussion id to openDiscussion on
 * the listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.comments.R

/**
 * Адаптер для показа кнопки перехода к диксуссии в детальной новости
 *
 * @param listener Слушатель событий комментариев.
 */
internal class CommentButtonAdapter(private val listener: CommentActionListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentButtonItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts hold only while this delegate binds positions that isForViewType accepted and
        // holders that onCreateViewHolder built.
        val viewHolder = holder as CommentButtonViewHolder
        viewHolder.bind(items[position] as CommentButtonItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentButtonViewHolder(
            ViewUtils.inflate(
                parent,
                R.layout.details_comments_button
            )
        )
    }

    private inner class CommentButtonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable because findViewById finds nothing when the layout lacks this id; bind then
         * leaves the row as it is.
         */
        private val button: Button? = itemView.findViewById(R.id.commentButton)

        fun bind(commentButtonItem: CommentButtonItem) {
            if (button != null) {
                button.text = itemView.context.getString(R.string.go_to_discuss)
            }
            if (button != null) {
                // Each bind replaces the earlier listener, so a recycled holder reports the
                // discussion of the item it shows now.
                button.setOnClickListener { v -> onButtonClick(commentButtonItem, v) }
            }
        }

        private fun onButtonClick(commentButtonItem: CommentButtonItem, v: View) {
            listener.openDiscussion(commentButtonItem.getDiscussionId())
        }
    }
}
