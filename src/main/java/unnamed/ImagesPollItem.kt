/*
 * Every field has a default, so ImagesPollItem() is the empty poll. totalVotes sums the answers'
 * counts on each read, so in a multiple-choice poll it can exceed votedUsersCount.
 */
package unnamed

/**
 * A poll whose answers are pictures: its header, settings, answers with their vote counts and how
 * many users voted. The empty instance stands for "no poll".
 */
data class ImagesPollItem(
    val id: Long = 0,
    val header: String = "",
    val settings: Settings = Settings(),
    val answers: List<AnswerPoll> = emptyList(),
    val votedUsersCount: Int = 0
) : ContentBlock {

    /** All votes given, which the answers' shares are counted against. */
    val totalVotes: Int
        get() = answers.sumOf { it.votesCount }

    /**
     * With the defaults, isResultVisible is true: showResultsBlock is true and hideResults is
     * false.
     */
    data class Settings(
        val dateEnd: String = "",
        val hideResults: Boolean = false,
        val isActive: Boolean = true,
        val isNumber: Boolean = false,
        val multipleChoice: Boolean = false,
        val onlyAuthorized: Boolean = false,
        val showResultsBlock: Boolean = true,
        val ratioX: Int = 0,
        val ratioY: Int = 0
    ) {
        /** Results show when the poll shows its results block and does not hide them. */
        val isResultVisible: Boolean
            get() = showResultsBlock && !hideResults
    }
}
