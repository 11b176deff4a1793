/*
 * Keeps per-comment vote deltas in two maps keyed by comment id and adds them to an item's loaded
 * counts on every read. Each updateVote fires onChanged with the comment id so the listener can
 * redraw that row. clear() drops all deltas at once.
 */
package unnamed

/**
 * The votes given on a comment list since it loaded: per comment, how many plus and minus votes
 * to add to the loaded counts. The adapter listens and redraws the comment.
 */
class CommentStates {
    private val plus = HashMap<Long, Int>()
    private val minus = HashMap<Long, Int>()

    var onChanged: ((Long) -> Unit)? = null

    /** A vote for [commentId] was counted: [isPositive] a plus, else a minus. */
    fun updateVote(commentId: Long, isPositive: Boolean) {
        val map = if (isPositive) plus else minus
        map[commentId] = (map[commentId] ?: 0) + 1
        onChanged?.invoke(commentId)
    }

    /**
     * A comment loaded with 5 plus votes and voted plus once since reads 6. An id never voted on
     * adds 0.
     */
    fun votesPlus(item: CommentItem): Int = item.votesPlus + (plus[item.id] ?: 0)

    fun votesMinus(item: CommentItem): Int = item.votesMinus + (minus[item.id] ?: 0)

    /** The loaded counts are current again (the list was reloaded). */
    fun clear() {
        plus.clear()
        minus.clear()
    }
}
