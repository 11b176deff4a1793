package unnamed

/**
 * Four separate comment lists, one per ranking kind.
 */
data class TopComments(
    val negative: List<TopCommentItem>,
    val popular: List<TopCommentItem>,
    val positive: List<TopCommentItem>,
    val votes: List<TopCommentItem>
) {
    /** Every top comment, of all four kinds. */
    val all: List<TopCommentItem>
        get() = negative + popular + positive + votes
}
