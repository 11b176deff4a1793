package unnamed

/** One answer of an article test: its id, its text, whether it is right and the comment shown after choosing it. */
data class TestAnswer(
    val id: Int,
    val text: String,
    val isCorrect: Boolean,
    val comment: String
) {
    /** Where the answer stands in its test row: not chosen yet, chosen, or another one chosen. */
    internal var status: ReplyStatus = ReplyStatus.SHOWED
}
