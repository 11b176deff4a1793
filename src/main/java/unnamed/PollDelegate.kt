/*
 * Adapter delegate for PollItem rows. Each bind creates a fresh PollPresenter for the holder,
 * which implements PollView so the presenter can set the question, end date, answer rows, submit
 * state, results and empty state. recycle() detaches that presenter. The photo and its gallery tap
 * are wired straight from the item, outside the presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * A poll inside an article: its question and answers; the reader picks an answer (a single-choice
 * poll votes at once, a multiple-choice one with the button), then the results show. Each row has
 * its own [PollPresenter], which loads the results and sends the vote. A poll with a photo shows it
 * above the question; a tap opens the article's gallery at it.
 */
class PollDelegate(
    private val getPollDataInteractor: GetPollDataInteractor,
    private val sendPollDataInteractor: SendPollDataInteractor,
    private val authFacade: AuthFacade,
    private val listener: GalleryListener,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PollItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PollViewHolder(parent.inflate(R.layout.details_item_poll))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PollViewHolder).bind(items[position] as PollItem)
    }

    inner class PollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PollView, Recyclable {
        private val question = itemView.findViewById<TextView>(R.id.pollQuestion)!!
        private val endDate = itemView.findViewById<TextView>(R.id.pollEndDate)!!
        private val answers = itemView.findViewById<LinearLayout>(R.id.pollAnswers)!!
        private val submit = itemView.findViewById<Button>(R.id.pollSubmit)!!
        private val results = itemView.findViewById<TextView>(R.id.pollResults)!!
        private val empty = itemView.findViewById<TextView>(R.id.pollEmpty)!!
        private val photo = itemView.findViewById<ImageView>(R.id.pollPhoto)!!
        private var presenter: PollPresenter? = null

        fun bind(item: PollItem) {
            // A reused holder first detaches the presenter of its previous poll, so that presenter
            // no longer drives this view.
            presenter?.detachView(this)
            // The empty state starts hidden on every bind; only setEmptyState shows it.
            ViewUtils.setGone(empty)
            // A photo with an empty path counts as no photo and hides the image view.
            val picture = item.photo?.takeIf { it.path.isNotEmpty() }
            ViewUtils.setVisible(photo, picture != null)
            picture?.let { p ->
                glide.load(p.path).into(photo)
                photo.setOnClickListener { listener.onPhotoClick(p.position, p.path, photo) }
            }
            // A new presenter per bind, keyed by the item's id; the interactors and auth facade
            // are shared by all rows.
            val pollPresenter = PollPresenter(item.id, getPollDataInteractor, sendPollDataInteractor, authFacade)
            presenter = pollPresenter
            // The click captures this bind's presenter, not the field.
            submit.setOnClickListener { pollPresenter.onSubmitClicked() }
            // The view is attached before the item is set, so any view calls the presenter makes
            // from setPollItem reach this holder.
            pollPresenter.attachView(this)
            pollPresenter.setPollItem(item)
        }

        override fun setQuestion(question: String) {
            this.question.text = question
        }

        override fun setEndDate(visible: Boolean, endDate: String?) {
            // A null date leaves the text empty; visibility follows the flag separately.
            this.endDate.text = endDate?.let { itemView.context.getString(R.string.poll_end_date, it) }
            ViewUtils.setVisible(this.endDate, visible)
        }

        override fun setAnswers(answers: List<AnswerItem>) {
            // Old answer rows are dropped before new ones are inflated, so repeated calls do not
            // stack rows.
            this.answers.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            answers.forEach { answer ->
                val row = inflater.inflate(R.layout.details_poll_answer_row, this.answers, false)
                // Taps go through the presenter field, so after recycle() they reach no presenter.
                PollAnswerViewHolder(row).bind(answer) { id -> presenter?.onAnswerSelected(id) }
                this.answers.addView(row)
            }
            // The submit button is for a multiple choice only; a single choice votes on the tap.
            ViewUtils.setVisible(submit, answers.any { it.selectionType == AnswerItem.SelectionType.CHECKBOX })
        }

        override fun setSubmitEnabled(enabled: Boolean) {
            submit.isEnabled = enabled
        }

        override fun setAnswersEnabled(enabled: Boolean) {}

        override fun showResults(visible: Boolean, totalVotes: Long) {
            // The count text is set even when results are hidden; showing results also hides the
            // submit button, which only setAnswers shows again.
            results.text = itemView.context.getString(R.string.poll_votes_count, totalVotes)
            ViewUtils.setVisible(results, visible)
            if (visible) ViewUtils.setGone(submit)
        }

        override fun setEmptyState(empty: Boolean) {
            ViewUtils.setVisible(this.empty, empty)
        }

        override fun recycle() {
            // Leaves the holder with no presenter until the next bind.
            presenter?.detachView(this)
            presenter = null
        }
    }
}
