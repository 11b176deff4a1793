package unnamed

/**
 * One of a user's comments in the profile's list, with the article it was written under.
 */
data class CommentEntity(
    val createdAt: String,
    val id: Long,
    val isPublished: Boolean,
    val parentId: Long,
    val recordId: Long,
    val recordTitle: String,
    val recordUrl: String,
    val text: String,
    val votesMinus: Int,
    val votesPlus: Int
)
