/*
 * Renders one reply comment for each AnswersObject row in a delegate-based RecyclerView adapter,
 * along with a one-line quote of the comment it answers. The delegate inflates the answers layout
 * into an AnswerViewHolder. The holder looks up its views and colors once, and bind refills it for
 * every item it is reused for. Each bind rewires all click handlers, so taps reach the shared
 * AnswerClickListener with the current item's ids and links. The bound position is reported to
 * that listener last.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.R
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.data.response.newsId
import ru.fenroria.news.lib.core.utils.setHtmlText

class AnswersTitleAdapter(
        private val answerClickListener: AnswerClickListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Only AnswersObject rows are claimed, which lets onBindViewHolder cast the item without
     * checking it again.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is AnswersObject

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = holder as AnswerViewHolder
        val commentItem = items[position] as AnswersObject
        holder.bind(commentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AnswerViewHolder(parent.inflate(R.layout.view_comments_title_answers), answerClickListener)
    }

    inner class AnswerViewHolder(
            itemView: View,
            private val listener: AnswerClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
         * created rather than later during bind.
         */
        private val parentGroup: Group = itemView.findViewById(R.id.groupCommentParent)!!
        private val parentNick: TextView = itemView.findViewById(R.id.nickTextParent)!!
        private val parentDate: TextView = itemView.findViewById(R.id.dateParent)!!
        private val parentText: TextView = itemView.findViewById(R.id.commentTextParent)!!
        private val avatar: ImageView = itemView.findViewById(R.id.avatar)!!
        private val nick: TextView = itemView.findViewById(R.id.nickText)!!
        private val date: TextView = itemView.findViewById(R.id.date)!!
        private val text: TextView = itemView.findViewById(R.id.commentText)!!
        private val answerButton: Button = itemView.findViewById(R.id.answerButton)!!
        private val positiveVoteButton: Button = itemView.findViewById(R.id.positiveVoteButton)!!
        private val negativeVoteButton: Button = itemView.findViewById(R.id.negativeVoteButton)!!

        /**
         * Both colors are resolved once per holder, and bind switches the nickname between them.
         */
        private val textColor = ContextCompat.getColor(itemView.context, R.color.text_color)
        private val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)

        /**
         * The quote block appears only when a parent exists. Null parent fields become empty
         * strings, and the quoted text is forced onto one line ending in an ellipsis.
         */
        private fun bindParent(object_: AnswersObject) {
            if (object_.parentAnswersObject != null) {
                parentNick.text = object_.parentAnswersObject?.user?.nick ?: ""
                parentDate.text = DateUtils.reformatDate(object_.parentAnswersObject?.date ?: "", DateUtils.dateTimeLongFormat, true)
                setHtmlText(parentText, object_.parentAnswersObject?.text ?: "", null)
                parentText.isSingleLine = true
                parentText.ellipsize = TextUtils.TruncateAt.END
                ViewUtils.show(parentGroup)
            } else {
                // Hiding is required because a reused holder may still show the previous item's
                // parent quote.
                ViewUtils.hide(parentGroup)
            }
        }

        private fun bindNothing(object_: AnswersObject) {
        }

        private fun bindVotes(newsId: Long,
                              commentId: Long,
                              votesPlus: Int,
                              votesMinus: Int) {
            // A votesPlus of 5 shows "+5" and 0 shows "0". votesMinus gets no added prefix, so 3
            // shows "3".
            positiveVoteButton.text = if (votesPlus != 0) "+" + votesPlus.toString() else "0"
            // Listeners are replaced on every bind so the captured news and comment ids belong to
            // the current item. true marks the positive vote.
            positiveVoteButton.setOnClickListener { listener.onVoteClick(newsId, commentId, true) }

            negativeVoteButton.text = if (votesMinus != 0) votesMinus.toString() else "0"
            negativeVoteButton.setOnClickListener { listener.onVoteClick(newsId, commentId, false) }
        }

        fun bind(commentItem: AnswersObject) {

            // Tapping the text sends the comment id, or 0 when it is missing, and its thread link,
            // which may be null.
            text.setOnClickListener { listener.onAnswerClick(commentItem.id
                    ?: 0, commentItem.links?.thread) }
            ResourceUtils.loadAvatar(commentItem.user?.avatar, commentItem.user?.sex ?: "", avatar)
            nick.text = commentItem.user?.nick
            setVerifiedMark(commentItem.user?.trusted ?: false, nick)
            // Both branches set a color, so a reused holder never keeps the accent from an earlier
            // nickname.
            if (commentItem.user?.nick?.isNotEmpty() == true) {
                nick.setTextColor(accentColor)
                nick.setOnClickListener {
                }
            } else {
                nick.setTextColor(textColor)
            }
            date.text = DateUtils.reformatDate(commentItem.date ?: "", DateUtils.dateTimeLongFormat, true)
            setHtmlText(text, commentItem.text ?: "", null)
            bindParent(commentItem)
            bindNothing(commentItem)
            // A missing id and missing vote counts default to 0 before they reach the buttons.
            bindVotes(commentItem.newsId(), commentItem.id ?: 0, commentItem.votesPlus ?: 0, commentItem.votesMinus ?: 0)
            answerButton.setOnClickListener { listener.onTextClick(commentItem.id
                    ?: 0, commentItem.links?.comment ?: "") }
            // This runs after every view is filled and passes the holder's current adapter
            // position.
            listener.onBindPosition(adapterPosition)
        }
    }
}
