package unnamed

/** What an answer row (AnswersTitleAdapter) reports to its screen. */
interface AnswerClickListener {
    /** The answer [answerId] was tapped: its thread ([threadLink], when the server gave one). */
    fun onAnswerClick(answerId: Long, threadLink: String?)

    /** A vote for comment [commentId] of record [newsId]: [positive] true for a plus. */
    fun onVoteClick(newsId: Long, commentId: Long, positive: Boolean)

    /** "Answer" on comment [commentId] ([commentLink]: its address, empty when absent). */
    fun onTextClick(commentId: Long, commentLink: String)

    /** The row at [position] was bound (the screen marks the answers seen). */
    fun onBindPosition(position: Int)
}
