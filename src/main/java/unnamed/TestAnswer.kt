package unnamed

/** One answer of an article test: its id, its text, whether it is right and the comment shown after choosing it. */
data class TestAnswer(
    val id: Int,
    val text: String,
    val isCorrect: Boolean,
    val comment: String
)
