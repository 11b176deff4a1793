package unnamed

/**
 * What a deeply nested answer shows of the comment it answers: the author's id, the time, the text
 * and whether the author is trusted.
 */
data class ParentComment(
    val userId: Long,
    val date: String,
    val text: String,
    val trusted: Boolean
)
