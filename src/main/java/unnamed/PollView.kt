/*
 * Contract the poll presenter calls to draw a poll; the holder in PollDelegate implements it.
 */
package unnamed

/** A poll inside an article as [PollPresenter] drives it. */
interface PollView {
    fun setQuestion(question: String)
    fun setEndDate(visible: Boolean, endDate: String?)
    fun setAnswers(answers: List<AnswerItem>)
    fun setSubmitEnabled(enabled: Boolean)
    fun setAnswersEnabled(enabled: Boolean)
    /** Results are shown ([visible]) with the number of votes. */
    fun showResults(visible: Boolean, totalVotes: Long = 0)
    fun setEmptyState(empty: Boolean)
}
