/*
 * Shows each AnswerPoll of an image poll as a result row. The adapter claims positions that hold
 * an AnswerPoll, inflates the result item layout, and passes the answer with the shared
 * ImagesPollItem to the holder. The holder sets the answer header, adding a coloured suffix when
 * the user voted. It fills the progress bar from the votes and shows either the raw count or a
 * percentage. Its two text views are scaled from their starting sizes.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.fenroria.news.lib.news.R

class PollImageAdapter(
    private val fontController: unnamed.FontController,
    private val imagesPollItemBase: unnamed.ImagesPollItem,

    ) : unnamed.BaseAdapter<List<*>>() {
    override fun isForViewType(
        items: List<*>,
        position: Int,
    ): Boolean = items[position] is unnamed.AnswerPoll

    override fun bindItems(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        (holder as PollImageViewHolder).bindAnswerPoll(
            items[position] as unnamed.AnswerPoll,
            imagesPollItemBase
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollImageViewHolder = PollImageViewHolder(
        parent.inflate(R.layout.details_result_poll_image_item),
        fontController = fontController
    )

    class PollImageViewHolder(itemView: View, fontController: unnamed.FontController) :
        unnamed.BaseViewHolder(itemView, fontController) {
        private val answerView: TextView? = itemView.findViewById(R.id.textViewName)
        private val votesView: TextView? = itemView.findViewById(R.id.textViewVotesCount)
        private val progressBar: ProgressBar? = itemView.findViewById(R.id.progressBarResult)
        // Both base sizes are read once at construction, so each scale applies to the layout size
        // and does not compound; a layout lacking either text view fails at these casts.
        private val answerTextSize = (answerView as TextView).textSize
        private val votesTextSize = (votesView as TextView).textSize

        // Sizes are rounded to whole pixels: 42 px at scale 1.1 gives 46.2, which is set as 46.
        override fun applyTextScale(scale: Float) {
            (answerView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, (answerTextSize * scale).roundToInt().toFloat())
            (votesView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, (votesTextSize * scale).roundToInt().toFloat())
        }

        private fun updatePercent(imagesPollItem: unnamed.ImagesPollItem, answerPoll: unnamed.AnswerPoll) {
            try {
                val totalVotes =
                    imagesPollItem.answers.fold(0) { acc, answer -> acc + answer.votesCount }
                // Integer division truncates. With votes of 1, 2 and 4 the total is 7, so the
                // answer with 2 shows 200 / 7 = 28%. A total of 0 throws ArithmeticException, and
                // the catch then shows the raw count followed by a percent sign.
                val percent = answerPoll.votesCount * 100 / totalVotes
                votesView?.text = "$percent%"
            } catch (e: Exception) {
                votesView?.text = "${answerPoll.votesCount}%"
            }
        }

        private fun bindYourResponse(answerPoll: unnamed.AnswerPoll) {
            val string = answerPoll.resultHeader + itemView.context?.getString(R.string.your_response)
            val spannable: Spannable = SpannableString(string)
            // The span covers only the appended suffix: a 4-character header plus a 10-character
            // suffix colours characters 4 to 14.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.positive_color)
                ),
                string.length - itemView.context.getString(R.string.your_response).length,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            answerView?.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        @SuppressLint("SetTextI18n")
        fun bindAnswerPoll(answerPoll: unnamed.AnswerPoll, imagesPollItem: unnamed.ImagesPollItem) {
            if (answerPoll.isVoted) {
                bindYourResponse(answerPoll)
            } else {
                answerView?.text = answerPoll.resultHeader
            }
            // The bar's maximum comes from the poll's totalVotes field, not from the answer sum
            // used for the percentage.
            progressBar?.max = imagesPollItem.totalVotes
            progressBar?.progress = answerPoll.votesCount
            if (imagesPollItem.settings.isResultVisible) {
                votesView?.text = answerPoll.votesCount.toString()
            } else {
                updatePercent(imagesPollItem, answerPoll)
            }
        }
    }
}
