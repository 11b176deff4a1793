/*
 * Binds a test's answers to rows. setItems replaces the list, and each holder works out its mark,
 * its comment's visibility and its tap handler from the answer's status and from whether any
 * answer in the list is correct.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/**
 * The answer rows of an article's test. While nothing is chosen each row can be tapped; the tap
 * reports the answer's id, the answers and whether the test has no right answer to [onAnswer].
 * Once chosen (the statuses set by the test row), the chosen answer says whether it is right and
 * shows its comment, and the right one is marked.
 */
internal class AnswerAdapter(
    private val onAnswer: (answerId: Int, answers: List<TestAnswer>, isWithoutAnswer: Boolean) -> Unit
) : RecyclerView.Adapter<AnswerAdapter.AnswerHolder>() {

    private var items: List<TestAnswer> = emptyList()

    fun setItems(items: List<TestAnswer>) {
        // Only the reference is swapped here; the rows redraw when the adapter is notified or
        // rebound.
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder =
        AnswerHolder(ViewUtils.inflate(parent, R.layout.details_test_answer_row))

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) = holder.bind(items[position])

    inner class AnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.testAnswer)!!
        private val result: TextView = itemView.findViewById(R.id.testAnswerResult)!!
        private val comment: TextView = itemView.findViewById(R.id.testAnswerComment)!!

        fun bind(answer: TestAnswer) {
            text.text = answer.text
            // This is computed over the whole list on every bind, so a test in which no answer is
            // marked correct never shows marks.
            val withoutAnswer = items.none { it.isCorrect }
            // The order matters. An unanswered row, or any row of a test without a right answer,
            // shows nothing. An answered row shows right or wrong, and any other correct row gets
            // the correct mark. For example, ANSWERED with isCorrect false gives
            // test_answer_wrong.
            val mark = when {
                answer.status == ReplyStatus.SHOWED || withoutAnswer -> 0
                answer.status == ReplyStatus.ANSWERED -> if (answer.isCorrect) R.string.test_answer_right else R.string.test_answer_wrong
                answer.isCorrect -> R.string.test_answer_correct
                else -> 0
            }
            if (mark != 0) result.setText(mark)
            ViewUtils.setVisible(result, mark != 0)
            comment.text = answer.comment
            ViewUtils.setVisible(comment, answer.status == ReplyStatus.ANSWERED && answer.comment.isNotBlank())
            // Only SHOWED rows get a listener; the other rows get null, so they ignore taps.
            itemView.setOnClickListener(
                if (answer.status == ReplyStatus.SHOWED) View.OnClickListener { onAnswer(answer.id, items, withoutAnswer) } else null
            )
            itemView.isClickable = answer.status == ReplyStatus.SHOWED
        }
    }
}
