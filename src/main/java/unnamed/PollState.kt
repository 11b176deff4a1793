package unnamed

/**
 * How a picture poll's answer rows are drawn: as a picture poll, with the votes shown, the counts
 * visible, voting still open, and the pictures' width:height ratio.
 */
data class PollState(
    val isImagesPoll: Boolean = true,
    val showsVotes: Boolean = false,
    val isVotesVisible: Boolean = false,
    val isVotingAllowed: Boolean = true,
    val ratioWidth: Int = 4,
    val ratioHeight: Int = 3
)
