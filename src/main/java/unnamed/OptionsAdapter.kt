/*
 * Binds top comments to rows and keeps their vote counts current: each bind registers a listener
 * with the ListController under the comment's id, and setItems unregisters the old items'
 * listeners before replacing them. A vote arriving through a listener changes the item's counts in
 * place and redraws them on the row.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.R

/**
 * The comments of the chosen group in the article's top comments block: author, text and votes.
 * A tapped comment is reported to [listener] (onCommentSelected with its id); a vote given
 * elsewhere on a shown comment (the [listController]'s change for its id) updates its counts.
 */
class OptionsAdapter(
    private val listener: CommentActionListener,
    private val listController: ListController,
    private val fontController: FontController
) : RecyclerView.Adapter<OptionsAdapter.TopCommentHolder>() {

    private val items = ArrayList<TopCommentItem>()

    fun setItems(list: List<TopCommentItem>) {
        // Listeners are removed before the list is cleared; once it is cleared the old ids are
        // gone, and their listeners would keep changing items no longer shown.
        items.forEach { listController.removeListener(it.id) }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCommentHolder =
        TopCommentHolder(ViewUtils.inflate(parent, R.layout.details_top_comment))

    override fun onBindViewHolder(holder: TopCommentHolder, position: Int) = holder.bind(items[position])

    inner class TopCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val author: TextView = itemView.findViewById(R.id.topCommentAuthor)!!
        private val text: TextView = itemView.findViewById(R.id.topCommentText)!!
        private val votes: TextView = itemView.findViewById(R.id.topCommentVotes)!!

        fun bind(item: TopCommentItem) {
            author.text = item.user.nick
            text.text = item.text
            // The base size is scaled by the user's font scale, e.g. 15 sp × 1.2 gives 18 sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * fontController.fontScale)
            showVotes(item)
            itemView.setOnClickListener { listener.onCommentSelected(item.id) }
            // The listener changes the item itself, so new counts survive a rebind; every bind
            // calls addListener again for the same id.
            listController.addListener(item.id, ValueChangedListener { _, positive ->
                if (positive) item.votesPlus++ else item.votesMinus++
                showVotes(item)
            })
        }

        private fun showVotes(item: TopCommentItem) {
            // Shows e.g. "+12 / −3", with a typographic minus sign.
            votes.text = "+${item.votesPlus} / −${item.votesMinus}"
        }
    }

    private companion object {
        const val TEXT_SIZE_SP = 15f
    }
}
