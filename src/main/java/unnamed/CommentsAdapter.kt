/*
 * Keeps a flat list of rows, a Header followed by CommentItem values, plus an optional loading row
 * at the end, and builds one of three view holders for each. Callers replace the list with
 * setItems, append pages with addItems, trim it with removeItems and show or hide the loading row
 * with setLoading. Vote changes recorded in states come back through the callback set in init and
 * rebind just that comment. The holders pass each tap on to listener, and binding the last item
 * row asks listener for the next page.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.profile.R

/**
 * The rows of a comment list: a [Header] (count and order switch), the comments (indented by level,
 * with their votes, an answer button and a menu) and, while the next page loads, a loading row.
 * Votes given since the list loaded come from [states]; the last comment shown asks [listener] for
 * the next page.
 */
class CommentsAdapter(
    private val listener: CommentActionListener,
    private val states: CommentStates,
    private val glide: RequestManager,
    private val fontController: FontController,
    private val context: Context,
    private val appComponent: Any?,
    private val onReset: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list's first row: the record's comment count and its order. */
    data class Header(val count: Int, val sorting: CommentSorting)

    /**
     * Holds only Header and CommentItem values: getItemViewType treats anything that is not a
     * Header as a comment, and onBindViewHolder casts it to CommentItem.
     */
    private val items = ArrayList<Any>()
    /**
     * When true, getItemCount adds one row after items for the loading row.
     */
    private var loading = false

    init {
        // A changed vote is looked up by comment id; an id that is no longer in items gives index
        // -1 and is ignored.
        states.onChanged = { id ->
            val index = items.indexOfFirst { it is CommentItem && it.id == id }
            if (index >= 0) notifyItemChanged(index)
        }
    }

    /**
     * Makes no notify call of its own. Votes recorded for the previous list are cleared before
     * onReset runs, so they are not shown on the new list.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        states.clear()
        onReset()
    }

    fun addItems(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * A start outside items does nothing, and the end is clipped to the size: with 10 items, start
     * 8 and count 5 remove 2 rows.
     */
    fun removeItems(start: Int, count: Int) {
        if (start < 0 || start >= items.size) return
        val end = minOf(items.size, start + count)
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    /**
     * Calls with the value already set notify nothing. The flag is set before notifying, so
     * getItemCount already matches. The loading row sits at position items.size both when it is
     * inserted and when it is removed.
     */
    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        if (loading) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    /** Shows the list's [Header] in [view] too (the header held over the scrolled list). */
    fun bindHeader(view: View) {
        (items.firstOrNull() as? Header)?.let { HeaderHolder(view).bind(it) }
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    /**
     * Positions at or past items.size can only be the loading row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position >= items.size -> TYPE_LOADING
        items[position] is Header -> TYPE_HEADER
        else -> TYPE_COMMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(inflater.inflate(R.layout.list_comment_header, parent, false))
            TYPE_LOADING -> FooterHolder(inflater.inflate(R.layout.list_comment_loading, parent, false))
            else -> CommentHolder(inflater.inflate(R.layout.list_comment, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind(items[position] as Header)
            is CommentHolder -> {
                holder.bind(items[position] as CommentItem)
                // Runs on every bind of the last item row, and the loading row never triggers it.
                // Scrolling back to that row asks again.
                if (position == items.size - 1) listener.onLoadMore()
            }
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val count: TextView = view.findViewById(R.id.commentsCount)!!
        private val order: Button = view.findViewById(R.id.commentsOrder)!!

        fun bind(header: Header) {
            // The plural form is chosen by the count, and the count is also passed as the format
            // argument.
            count.text = context.resources.getQuantityString(R.plurals.comments_count, header.count, header.count)
            order.setText(if (header.sorting == CommentSorting.ASCENDING) R.string.comments_oldest_first else R.string.comments_newest_first)
            order.setOnClickListener {
                listener.onCommentRated(if (header.sorting == CommentSorting.ASCENDING) 1 else 0)
            }
        }
    }

    private inner class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val author: TextView = view.findViewById(R.id.commentAuthor)!!
        private val date: TextView = view.findViewById(R.id.commentDate)!!
        private val text: TextView = view.findViewById(R.id.commentText)!!
        private val plus: Button = view.findViewById(R.id.commentVotePlus)!!
        private val minus: Button = view.findViewById(R.id.commentVoteMinus)!!
        private val reply: Button = view.findViewById(R.id.commentReply)!!
        private val menu: View = view.findViewById(R.id.commentMenu)!!

        fun bind(item: CommentItem) {
            val density = context.resources.displayMetrics.density
            // The indent grows by 24 for each level and stops at level 4, so deeper replies line
            // up with level 4. For example, level 2 gives 16 + 48 = 64, multiplied by the integer
            // part of density.
            itemView.setPaddingRelative((16 + 24 * item.level.coerceAtMost(4)) * density.toInt(), itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
            itemView.setBackgroundColor(if (item.isDarkBackground) 0xFFF5F5F5.toInt() else 0xFFFFFFFF.toInt())
            author.text = item.user.nick
            author.setOnClickListener { if (!item.user.isGuest) listener.onCommentLiked(item.user.id) }
            // Keeps the first 16 characters after T becomes a space, so a value in the form
            // yyyy-MM-ddTHH:mm:ss shows the date and the time to the minute.
            date.text = item.date.replace('T', ' ').take(16)
            text.text = item.text
            // textSize is in sp, so a fontScale of 1.2 gives 18.
            text.textSize = fontController.fontScale * 15f
            // The counts come from states, so a vote cast since loading shows without reloading
            // the list.
            plus.text = "+" + states.votesPlus(item)
            minus.text = "−" + states.votesMinus(item)
            plus.setOnClickListener { listener.setCommentLike(item.id, true) }
            minus.setOnClickListener { listener.setCommentLike(item.id, false) }
            reply.setOnClickListener { listener.onCommentReplies(item.id) }
            menu.setOnClickListener { listener.onCommentMenuRequested(item) }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_COMMENT = 1
        private const val TYPE_LOADING = 2
    }
}
