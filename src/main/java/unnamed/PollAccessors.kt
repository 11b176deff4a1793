/*
 * Extension functions that expose PollItem and PollResult fields in call form; most return the
 * field as is, and a few convert or derive a value.
 */
package unnamed

/*
 * The poll and its results as PollPresenter reads them (call form): the poll's question, end
 * date, settings and answers; the results' state, votes, the reader's answers and the total.
 */

fun PollItem.question(): String = question

/** No end date: null. */
fun PollItem.endDate(): String? = endDate.ifEmpty { null }

fun PollItem.settings(): PollItem.Settings = settings

fun PollItem.id(): Long = id

fun PollItem.pollId(): String = pollId

/**
 * Each (id, text) pair becomes a PollItemAnswer, in the same order.
 */
fun PollItem.answers(): List<PollItemAnswer> = answers.map { (id, text) -> PollItemAnswer(id, text) }

/** Only signed-in readers may vote. */
fun PollItem.Settings.requiresAuth(): Boolean = isForAuthorized

fun PollItem.Settings.multipleChoice(): Boolean = isMultipleChoice

/**
 * The ids the reader voted for; isVoted checks that this list is non-empty.
 */
fun PollResult.selectedAnswerIds(): List<String> = votedAnswers

/** "active" while the poll takes votes. */
fun PollResult.state(): String = status

/** Votes by answer id. */
fun PollResult.votes(): Map<String, Long> = answers

/**
 * Sum of all per-answer counts: {a=3, b=5} gives 8, and no answers give 0.
 */
fun PollResult.totalVotes(): Long = answers.values.sum()

/** The reader has voted in this poll. */
val PollResult.isVoted: Boolean
    get() = votedAnswers.isNotEmpty()

fun PollResult.Companion.empty(): PollResult = PollResult.createDefault()
