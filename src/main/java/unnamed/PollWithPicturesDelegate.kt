/*
 * Adapter delegate for ImagesPollItem rows. Each holder shows either an answers list or a results
 * list, chosen on bind from whether the reader voted, whether the poll allows results and whether
 * the reader opened them. The delegate-wide resultsShown set remembers that last condition, so it
 * survives rebinding. Before building the answers list, bind writes result-banner fields into the
 * answer objects. A per-holder listener wraps the screen's listener, so only "show results" is
 * handled here.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenroria.news.lib.news.R

/**
 * A picture poll inside an article (an [ImagesPollItem] row; FeedAdapter2 registers it the same
 * way): its header over the answers ([PollAnswerAdapter]: picture, text, "Выбрать"). A tap reports
 * the vote to [onAnswerWithPicturesClickListener]; once voted, the chosen answer offers the results
 * ([PollImageAdapter]: each answer's share of the votes), or says they come when the poll ends.
 */
class PollWithPicturesDelegate(
    listener: GalleryListener,
    private val onAnswerWithPicturesClickListener: AnswerPicturesListener,
    private val fontController: FontController,
    private val pollImagesController: PollImagesController,
    private val authFacade: AuthFacade
) : AdapterDelegate<List<Any>>() {

    /** The polls whose results the reader opened. */
    private val resultsShown = mutableSetOf<Long>()

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ImagesPollItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PollWithPicturesViewHolder(parent.inflate(R.layout.details_item_images_poll))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as PollWithPicturesViewHolder).bind(items[position] as ImagesPollItem, position)
    }

    inner class PollWithPicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.pollTitle)!!
        private val answers = itemView.findViewById<RecyclerView>(R.id.recyclerAnswer)!!
        private val results = itemView.findViewById<RecyclerView>(R.id.recyclerResultPoll)!!

        init {
            // Both lists lay out vertically with their own layout managers, set once per holder.
            answers.layoutManager = LinearLayoutManager(itemView.context)
            results.layoutManager = LinearLayoutManager(itemView.context)
        }

        fun bind(poll: ImagesPollItem, position: Int) {
            title.text = poll.header
            // One voted answer marks the whole poll as voted.
            val voted = poll.answers.any { it.isVoted }
            // Results need all three conditions: a vote, results allowed by the poll and the
            // reader having opened them.
            val showResults = voted && poll.settings.isResultVisible && poll.id in resultsShown
            ViewUtils.setVisible(answers, !showResults)
            ViewUtils.setVisible(results, showResults)
            if (showResults) {
                // The results bind ends here; the answers adapter is not rebuilt.
                results.adapter = ListDelegationAdapter<List<*>>(PollImageAdapter(fontController, poll)).apply { items = poll.answers }
                return
            }
            // This changes the answer objects themselves, so the flags persist across binds.
            poll.answers.forEach { answer ->
                answer.isUserVoted = voted
                // what the chosen answer says after the vote (set once: the "later" note hides itself)
                if (answer.textResult.isEmpty()) {
                    // Filled only while empty, so a later bind keeps any text already there; only
                    // the voted answer gets isResult and isAnswerId set to true.
                    answer.textResult = if (poll.settings.isResultVisible) SHOW_RESULTS else RESULTS_LATER
                    answer.isResult = answer.isVoted
                    answer.isAnswerId = answer.isVoted
                }
            }
            val model = ImagesPollModel(poll, pollState(poll))
            // position is passed on to the answer rows; after onShowResults it is the answer
            // index.
            val rows = PollAnswerAdapter(answerListener(poll), fontController, model, authFacade, position, pollImagesController)
            answers.adapter = ListDelegationAdapter<List<Any>>(rows).apply { items = poll.answers }
        }

        /** The rows' "show the results" opens this poll's results here; the rest goes to the screen. */
        private fun answerListener(poll: ImagesPollItem) = object : AnswerPicturesListener by onAnswerWithPicturesClickListener {
            // Marks the poll as opened and rebinds this holder, which then takes the results
            // branch when the reader has voted and the poll allows results.
            override fun onShowResults(answerIndex: Int) {
                resultsShown += poll.id
                bind(poll, answerIndex)
            }
        }
    }

    /**
     * An open poll votes on the tap; a poll for signed-in readers asks a guest to sign in. The
     * pictures keep the poll's ratio (4:3 when it gives none).
     */
    private fun pollState(poll: ImagesPollItem): PollState {
        val settings = poll.settings
        // Only a non-positive side falls back, so ratioX 0 and ratioY 9 give 4:9; onlyAuthorized
        // blocks voting on the tap even when the poll is active.
        return PollState(
            isImagesPoll = true,
            showsVotes = settings.onlyAuthorized,
            isVotesVisible = false,
            isVotingAllowed = settings.isActive && !settings.onlyAuthorized,
            ratioWidth = settings.ratioX.takeIf { it > 0 } ?: 4,
            ratioHeight = settings.ratioY.takeIf { it > 0 } ?: 3
        )
    }

    /**
     * bind stores one of these texts in each answer's textResult.
     */
    private companion object {
        // the texts PollAnswerAdapter tells its result banners by
        const val SHOW_RESULTS = "Смотреть результаты"
        const val RESULTS_LATER = "Результаты будут опубликованы по завершении опроса"
    }
}
