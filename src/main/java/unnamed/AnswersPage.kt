package unnamed

/**
 * A page of an article's comment tree: the root comments (each with its answers), the article's
 * top comments when the server sent them, and the article's total number of comments.
 */
data class AnswersPage(
    val comments: List<Comment>,
    val topComments: TopComments? = null,
    val count: Long = 0
)
