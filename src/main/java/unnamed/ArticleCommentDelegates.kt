package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/*
 * The comment feed's rows in FeedAdapter2 (the items CommentsPresenter gives: the header, the
 * comments, their footer), on the comment list's layouts; the top comments block and the button to
 * the discussion are the first commit's TopCommentsBlockDelegate and CommentButtonAdapter.
 */

/** FeedAdapter2's names for the comment feed's header row and the top comments block's title. */
typealias CommentsHeaderItem = SortingHeaderItem

typealias PopularCommentsTitleItem = PopularCommentsTitle

/** The feed's header ([SortingHeaderItem]): the count and the order; a tap on the order switches it. */
class CommentsHeaderAdapter(private val listener: CommentActionListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CommentsHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_comment_header)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val header = items[position] as CommentsHeaderItem
        val view = holder.itemView
        view.findViewById<TextView>(R.id.commentsCount)!!.text =
            view.resources.getQuantityString(R.plurals.comments_count, header.count, header.count)
        val ascending = header.sorting == CommentSorting.ASCENDING
        view.findViewById<Button>(R.id.commentsOrder)!!.apply {
            setText(if (ascending) R.string.comments_oldest_first else R.string.comments_newest_first)
            setOnClickListener { listener.onCommentRated(if (ascending) 1 else 0) }
        }
    }
}

/**
 * A comment ([CommentItem]), indented by its level: author, date, text (sized by the reader's text
 * scale), its votes, "answer" and the menu. A vote given on it elsewhere (the [listController]'s
 * change for its id) adds to its counts.
 */
class CommentDelegate(
    private val listener: CommentActionListener,
    private val listController: GlobalListenerRegistry,
    private val fontController: FontController
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CommentItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CommentHolder(parent.inflate(R.layout.list_comment))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as CommentHolder).bind(items[position] as CommentItem)

    private inner class CommentHolder(view: View) : RecyclerView.ViewHolder(view), Recyclable {
        private val text = view.findViewById<TextView>(R.id.commentText)!!
        private val plus = view.findViewById<Button>(R.id.commentVotePlus)!!
        private val minus = view.findViewById<Button>(R.id.commentVoteMinus)!!
        private var commentId = 0L

        fun bind(item: CommentItem) {
            commentId = item.id
            val density = itemView.resources.displayMetrics.density.toInt()
            itemView.setPaddingRelative((16 + 24 * item.level.coerceAtMost(4)) * density, itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
            itemView.findViewById<TextView>(R.id.commentAuthor)!!.apply {
                text = item.user.nick
                setOnClickListener { if (!item.user.isGuest) listener.onCommentLiked(item.user.id) }
            }
            itemView.findViewById<TextView>(R.id.commentDate)!!.text = DateUtils.reformatDate(item.date, DateUtils.dateTimeLongFormat, true)
            text.text = item.text
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * fontController.fontScale)
            var votesPlus = item.votesPlus
            var votesMinus = item.votesMinus
            showVotes(votesPlus, votesMinus)
            listController.addListener(item.id, ValueChangedListener { _, positive ->
                if (positive) votesPlus++ else votesMinus++
                showVotes(votesPlus, votesMinus)
            })
            plus.setOnClickListener { listener.setCommentLike(item.id, true) }
            minus.setOnClickListener { listener.setCommentLike(item.id, false) }
            itemView.findViewById<View>(R.id.commentReply)!!.setOnClickListener { listener.onCommentReplies(item.id) }
            itemView.findViewById<View>(R.id.commentMenu)!!.setOnClickListener { listener.onCommentMenuRequested(item) }
        }

        private fun showVotes(votesPlus: Int, votesMinus: Int) {
            plus.text = "+$votesPlus"
            minus.text = "−$votesMinus"
        }

        override fun recycle() = listController.removeListener(commentId)
    }

    private companion object {
        const val TEXT_SIZE_SP = 15f
    }
}
