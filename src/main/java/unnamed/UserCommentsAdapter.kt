/*
 * Holds a mutable list of mixed rows and binds them into two layouts: CommentEntity rows get the
 * comment layout, and everything else, including nulls, gets the title layout. The owner fills the
 * list with replaceItems for a fresh start or addItems to append a page, and binding the final
 * position calls onLastShown, which is how further pages get requested.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.profile.R

/**
 * The rows of a profile's comments tab: the count row ([ProgressCommentItem]) and the user's
 * comments ([CommentEntity]: the record's title, the text, the date and the votes). Tapping a
 * comment gives [onCommentClick] its id, its record's id and the record's link; showing the last
 * row asks [onLastShown] for the next page.
 */
class UserCommentsAdapter(
    private val onCommentClick: (Long, Long, String) -> Unit,
    private val onLastShown: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; changes made to it directly skip the notify calls, so the view only
     * learns of changes through replaceItems or addItems.
     */
    val items = ArrayList<Any?>()

    fun replaceItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<Any?>) {
        val start = items.size
        items.addAll(list)
        // Only the appended range is announced, so existing rows keep their views; an empty list
        // inserts zero rows.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is CommentEntity) TYPE_COMMENT else TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_COMMENT) R.layout.item_profile_comment else R.layout.item_profile_list_title
        // An anonymous holder with no cached views; onBindViewHolder looks each view up by id on
        // every bind.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is CommentEntity -> {
                view.findViewById<TextView>(R.id.recordTitle)!!.text = item.recordTitle
                view.findViewById<TextView>(R.id.commentText)!!.text = item.text
                view.findViewById<TextView>(R.id.commentDate)!!.text = DateUtils.reformatDate(item.createdAt, DateUtils.dateTimeLongFormat, false)
                view.findViewById<TextView>(R.id.commentVotes)!!.text =
                    view.context.getString(R.string.profile_comment_votes, item.votesPlus, item.votesMinus)
                view.setOnClickListener { onCommentClick(item.id, item.recordId, item.recordUrl) }
            }
            is ProgressCommentItem -> title(view).text =
                view.resources.getQuantityString(R.plurals.profile_comments_count, item.count, item.count)
            else -> title(view).text = ""
        }
        // Fires on every bind of the last row, so scrolling back to it calls onLastShown again.
        if (position == items.size - 1) onLastShown()
    }

    private fun title(view: View): TextView = view.findViewById(R.id.listTitle)!!

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_COMMENT = 1
    }
}
