/*
 * Carries one comment's fields and shows them again under the feed's names. Every alias reads, and
 * the vote aliases also write, the same backing properties. A change through likesCount is
 * therefore seen through votesPlus, and the other way round.
 */
package unnamed

/**
 * One comment's own data (without its answers): when and by whom it was written, its text and
 * votes, whether it is among the article's top comments, its parent and the number of its branch.
 */
data class CommentData(
    val date: String,
    val id: Long,
    val inTop: Boolean,
    val parentId: Long,
    val parentPosition: Int,
    val text: String,
    val userObject: UserObject,
    var votesMinus: Int,
    var votesPlus: Int
) {
    val user: UserObject get() = userObject

    /** The comment feed's names (CommentsPresenter): author, time, text and the vote counts. */
    val author: UserObject get() = userObject

    val postedAt: String get() = date

    val title: String get() = text

    /**
     * Writes go straight to the constructor property votesPlus, so data-class equals and copy see
     * the new count.
     */
    var likesCount: Int
        get() = votesPlus
        set(value) { votesPlus = value }

    var dislikesCount: Int
        get() = votesMinus
        set(value) { votesMinus = value }
}
