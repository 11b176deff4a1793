/*
 * Wraps one poll answer. The constructor values are exposed again under the row's names, the
 * selection type maps to PollItem.Type, and two setters store the vote counts that the result bar
 * reads.
 */
package unnamed

/**
 * One answer of a poll as its row shows it: the text; how it can be chosen (a check box, a radio
 * button, or not at all); and, once results are shown, the value to show ([validVotes]: a
 * percentage, or the count when the reader voted), the answer's votes and the total.
 */
class AnswerItem(
    val answerId: String,
    val text: String,
    val isVoted: Boolean,
    val isSelectedAnswer: Boolean,
    val validVotes: Long,
    val showVotes: Boolean,
    val selectionType: SelectionType
) {
    enum class SelectionType { NONE, CHECKBOX, RADIOBUTTON }

    /**
     * Both counts start at 0 and stay there until the setters run, so before that the bar reads 0
     * of 0.
     */
    private var totalVotes = 0L
    private var answerVotes = 0L

    fun setTotalVotes(total: Long) {
        totalVotes = total
    }

    fun setVotes(votes: Long) {
        answerVotes = votes
    }

    val id: String get() = answerId

    val isSelected: Boolean get() = isSelectedAnswer

    /** The shown value. */
    val votes: Long get() = validVotes

    /** Whether the shown value is a plain count (the reader voted) rather than a percentage. */
    val isPercent: Boolean get() = isVoted

    /** The row's control: a check box for a multiple choice, a radio button for a single one. */
    val type: PollItem.Type?
        get() = when (selectionType) {
            SelectionType.CHECKBOX -> PollItem.Type.CHECKBOX
            SelectionType.RADIOBUTTON -> PollItem.Type.RADIOBUTTON
            // A row with no selection control yields null, so it has no type to show.
            SelectionType.NONE -> null
        }

    /** The result bar: the answer's votes out of all votes. */
    val maxValue: Long get() = totalVotes
    /**
     * progressValue returns what setVotes stored; for example, setVotes(12) and setTotalVotes(40)
     * give a bar at 12 of 40.
     */
    val progressValue: Long get() = answerVotes
}
