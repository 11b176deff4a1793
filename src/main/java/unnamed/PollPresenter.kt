/*
 * Drives a poll screen by keeping one strategy object per poll state and letting it fill the
 * attached view. setPollItem shows the question and end date. It then either locks the poll, when
 * the poll needs authorization the user lacks, or subscribes to poll data, and renders the current
 * strategy with an empty result. Every poll data emission and every vote response goes through
 * selectStrategy, which replaces the strategy and renders again. Answer taps and submit clicks go
 * to whichever strategy is current, so attachView should come before setPollItem, and setPollItem
 * before any vote.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Maps backend [PollResult] to a model consumed by view layer
 * Controls loading and interaction with [PollView] interface
 */
class PollPresenter constructor(
    private val pollId: Long,
    private val getPollDataInteractor: GetPollDataInteractor,
    private val sendPollDataInteractor: SendPollDataInteractor,
    private val authFacade: AuthFacade
) {
    /**
     * Null while detached; every view call uses ?. so rendering without a view is dropped.
     */
    private var view: PollView? = null
    /**
     * Holds the poll data and vote subscriptions; a disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    private var disposables = CompositeDisposable()
    /**
     * Set by setPollItem; submitVote reads it, so voting before that throws an uninitialized
     * property error.
     */
    private lateinit var pollItem: PollItem

    private var strategy: PollStrategy = DefaultStrategy()

    fun attachView(view: PollView) {
        this.view = view
    }

    fun detachView(view: PollView) {
        // Only the currently attached view can detach, so a stale view cannot clear a newer one or
        // cancel its loads.
        if (this.view == view) {
            this.view = null
            disposables.dispose()
        }
    }

    /**
     * Triggers polls loading
     */
    fun setPollItem(pollItem: PollItem) {
        this.pollItem = pollItem

        view?.setQuestion(pollItem.question())
        view?.setEndDate(pollItem.endDate() != null, pollItem.endDate())

        // Locked polls never subscribe to poll data, so the strategy stays LockedStrategy until
        // setPollItem runs again.
        if (pollItem.settings().requiresAuth() && !authFacade.isAuthorized()) {
            strategy = LockedStrategy()
        } else {
            loadPollResults(pollItem)
        }
        // Renders with an empty result whichever strategy is current, typically DefaultStrategy
        // while data loads or LockedStrategy when authorization is missing.
        strategy.render(pollItem, PollResult.empty())
    }

    /**
     *  Submit button clicked
     */
    fun onSubmitClicked() {
        strategy.onButtonClicked()
    }

    /**
     * Controls the activation of submit button
     * Note: These actions are not available when poll results are shown
     */
    fun onAnswerSelected(answerId: String) {
        strategy.selectAnswer(answerId)
    }

    private fun loadPollResults(pollItem: PollItem) {
        // The key pairs the presenter's poll id with the item's poll id; errors are swallowed,
        // leaving the current strategy on screen.
        val pollDataDisposable =
            getPollDataInteractor.observePoll(PollKey(pollId, pollItem.pollId()))
                .subscribe({
                    selectStrategy(it, pollItem)
                }, IgnoreErrorHandler)
        addDisposable(pollDataDisposable)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun selectStrategy(
        pollResult: PollResult,
        pollItem: PollItem
    ) {
        // Branch order matters. An active poll with no selected answers is open for voting even
        // with zero votes. An active poll with selections but an empty vote map gets the empty
        // state. Anything not active, or active with both votes and selections, shows results.
        strategy = when {
            pollResult.selectedAnswerIds().isEmpty() && pollResult.state() == "active" -> VotingStrategy()
            pollResult.votes().isEmpty() && pollResult.state() == "active" -> EmptyAnswersStrategy()
            else -> ResultsStrategy()
        }
        strategy.render(pollItem, pollResult)
    }

    /**
     * Sends the chosen answer ids with the item's poll id and id; the returned result replaces the
     * strategy through selectStrategy.
     */
    private fun submitVote(pollAnswers: Array<String>) {
        val disposable =
            sendPollDataInteractor.execute(PollRequest(
                pollItem.pollId(),
                pollItem.id(),
                pollAnswers
            ))
                .subscribe({
                    selectStrategy(it, pollItem)
                }, IgnoreErrorHandler2)
        addDisposable(disposable)
    }

    /**
     * Sums the per-answer counts of the vote map; the sum divides multiple-choice percentages and
     * is stored on each answer item.
     */
    private fun sumVotes(pollResult: PollResult): Long {
        val total = pollResult.votes().values.sum()
        //this serves to fix the total votes of 0 to prevent invalid percentages
        return if (total == 0L) 1 else total
    }

    /**
     * Rounds half up for non-negative counts: total 4 with 3 votes gives 75.5, truncated to 75;
     * total 3 with 2 votes gives 66.67 + 0.5, truncated to 67.
     */
    private fun calculatePercentage(total: Long, volteAn: Long): Long {
        return (100f * volteAn / total + .5).toLong()
    }

    /**
     * Placeholder before data arrives: answers are unvoted, with no counts or selection controls,
     * and all input is disabled.
     */
    inner class DefaultStrategy : PollStrategy {
        override fun selectAnswer(answerId: String) {
            // do nothing
        }

        override fun render(
            pollItem: PollItem,
            pollResult: PollResult
        ) {
            // Selection marks come from the result, which is empty on the first render from
            // setPollItem, so nothing shows as selected then.
            view?.setAnswers(
                pollItem.answers().map { answerItem ->
                    AnswerItem(
                        answerId = answerItem.id(),
                        text = answerItem.text(),
                        isVoted = false,
                        isSelectedAnswer = pollResult.selectedAnswerIds().toSet().contains(answerItem.id()),
                        validVotes = 0,
                        showVotes = false,
                        selectionType = AnswerItem.SelectionType.NONE
                    )
                }
            )
            view?.setSubmitEnabled(false)
            view?.setAnswersEnabled(false)
            view?.showResults(false)
        }

        override fun onButtonClicked() {
            //do nothing
        }
    }

    inner class LockedStrategy : PollStrategy {
        /**
         * Taps on the enabled answers are dropped, so no selection is recorded while locked.
         */
        override fun selectAnswer(answerId: String) {
            // do nothing
        }

        override fun render(
            pollItem: PollItem,
            pollResult: PollResult
        ) {
            view?.setAnswers(
                pollItem.answers().map { answerItem ->
                    AnswerItem(
                        answerId = answerItem.id(),
                        text = answerItem.text(),
                        isVoted = false,
                        isSelectedAnswer = false,
                        validVotes = 0,
                        showVotes = false,
                        selectionType = AnswerItem.SelectionType.NONE
                    )
                }
            )
            // Answers are enabled here, as in the voting state, while submit is left as it was.
            view?.setAnswersEnabled(true)
            view?.showResults(false)
        }

        override fun onButtonClicked() {
            //do nothing
        }
    }

    inner class VotingStrategy : PollStrategy {
        /**
         * Created on each render from the multiple-choice setting; before the first render, answer
         * taps are ignored and submit sends an empty array.
         */
        private var answerSelection: AnswerSelection? = null

        override fun selectAnswer(answerId: String) {
            answerSelection?.onAnswerChosen(answerId)
        }

        override fun render(
            pollItem: PollItem,
            pollResult: PollResult
        ) {
            // Multiple choice uses toggling checkboxes behind the submit button; single choice
            // uses radio selection, which votes on the first tap.
            val selectionType = if (pollItem.settings().multipleChoice()) {
                answerSelection = CheckboxSelection()
                AnswerItem.SelectionType.CHECKBOX
            } else {
                answerSelection = RadioSelection()
                AnswerItem.SelectionType.RADIOBUTTON
            }
            view?.setAnswers(
                pollItem.answers().map { answerItem ->
                    AnswerItem(
                        answerId = answerItem.id(),
                        text = answerItem.text(),
                        isVoted = false,
                        isSelectedAnswer = false,
                        validVotes = 0,
                        showVotes = false,
                        selectionType = selectionType
                    )
                }
            )
            // Submit starts disabled; CheckboxSelection enables it once at least one box is
            // ticked.
            view?.setSubmitEnabled(false)
            view?.setAnswersEnabled(true)
            view?.showResults(false)
        }

        override fun onButtonClicked() {
            val pollAnswers = answerSelection?.getSelectedAnswers() ?: arrayOf()
            submitVote(pollAnswers)
        }
    }

    /**
     * Read-only display of percentages or counts; answer taps and submit clicks have no effect.
     */
    inner class ResultsStrategy : PollStrategy {
        override fun selectAnswer(answerId: String) {
            // no interaction with questions are possible
        }

        override fun render(
            pollItem: PollItem,
            pollResult: PollResult
        ) {
            val totalVotes = sumVotes(pollResult)

            view?.setAnswers(
                pollItem.answers().map { answerItem ->
                    val votes = pollResult.votes()[answerItem.id()] ?: 0L
                    // Until the user has voted, validVotes holds a rounded percentage: multiple
                    // choice divides by the vote map sum, and single choice divides by the
                    // result's totalVotes (2 of 8 gives 25.5, truncated to 25). After voting it
                    // holds the raw count.
                    val percentage = when {
                        !pollResult.isVoted && pollItem.settings().multipleChoice() -> calculatePercentage(
                            totalVotes,
                            votes
                        )
                        !pollResult.isVoted && !pollItem.settings().multipleChoice() ->
                            if (pollResult.totalVotes() == 0L)
                                // boilerplate code to prevent dividing by 0
                                0L
                            else
                                (100f * (pollResult.votes()[answerItem.id()] ?: 0L) / pollResult.totalVotes() + .5).toLong()
                        else -> pollResult.votes()[answerItem.id()] ?: 0L
                    }
                    AnswerItem(
                        answerId = answerItem.id(),
                        text = answerItem.text(),
                        isVoted = pollResult.isVoted,
                        isSelectedAnswer = pollResult.selectedAnswerIds().toSet().contains(answerItem.id()),
                        validVotes = percentage,
                        showVotes = true,
                        selectionType = AnswerItem.SelectionType.NONE
                    ).also {
                        // The raw numbers are kept next to validVotes, so the item carries both
                        // the shown value and the counts behind it.
                        it.setTotalVotes(totalVotes)
                        it.setVotes(votes)
                    }
                }
            )
            view?.setSubmitEnabled(false)
            view?.setAnswersEnabled(false)
            // The results summary shows only when the result reports at least one vote, and it
            // receives that total.
            view?.showResults(pollResult.totalVotes() > 0, pollResult.totalVotes())
        }

        override fun onButtonClicked() {
            //do nothing
        }
    }

    /**
     * Used for an active poll whose vote map is empty even though the user has selections.
     */
    inner class EmptyAnswersStrategy : PollStrategy {
        override fun selectAnswer(answerId: String) {
            // no interaction with questions are possible
        }

        override fun render(
            pollItem: PollItem,
            pollResult: PollResult
        ) {
            // Keeps the user's selections marked but shows no vote counts.
            view?.setAnswers(
                pollItem.answers().map { answerItem ->
                    AnswerItem(
                        answerId = answerItem.id(),
                        text = answerItem.text(),
                        isVoted = false,
                        isSelectedAnswer = pollResult.selectedAnswerIds().toSet().contains(answerItem.id()),
                        validVotes = 0,
                        showVotes = false,
                        selectionType = AnswerItem.SelectionType.NONE
                    )
                }
            )
            view?.setSubmitEnabled(false)
            view?.setAnswersEnabled(false)
            view?.setEmptyState(true)
            view?.showResults(false)
        }

        override fun onButtonClicked() {
            //do nothing
        }
    }

    abstract class AnswerSelection {
        /**
         * A hash set, so repeated ids collapse and getSelectedAnswers returns them in no
         * guaranteed order.
         */
        private var selectedSet: MutableSet<String> = HashSet()
        abstract fun onAnswerChosen(answerId: String)
        /**
         * Hands subclasses the live set, not a copy, so their changes are what getSelectedAnswers
         * reports.
         */
        protected fun getSelectedSet(): MutableSet<String> {
            return selectedSet
        }

        fun getSelectedAnswers(): Array<String> {
            return selectedSet.toTypedArray()
        }
    }

    private inner class RadioSelection : AnswerSelection() {
        /**
         * Replaces any earlier choice and submits at once, so single-choice polls vote on the
         * first tap without the submit button.
         */
        override fun onAnswerChosen(answerId: String) {
            getSelectedSet().clear()
            getSelectedSet().add(answerId)
            submitVote(getSelectedAnswers())
        }
    }

    private inner class CheckboxSelection : AnswerSelection() {
        override fun onAnswerChosen(answerId: String) {      // check box
            // Toggles membership: a second tap on the same answer removes it.
            if (getSelectedSet().contains(answerId)) {
                getSelectedSet().remove(answerId)
            } else {
                getSelectedSet().add(answerId)
            }

            view?.setSubmitEnabled(getSelectedSet().size > 0)
        }
    }

    /**
     * This interface directs the behavior of [PollView]
     * depending on state of the poll and poll settings
     */
    interface PollStrategy {
        fun selectAnswer(answerId: String)
        fun render(pollItem: PollItem, pollResult: PollResult)
        /**
         * The default does nothing, so strategies without a submit action need not override it.
         */
        fun onButtonClicked() {}
    }
}
