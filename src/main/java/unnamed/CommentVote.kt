/*
 * Gives each vote direction the number the API receives.
 */
package unnamed

/** A vote for a comment; [value] is what the comments API's "vote" parameter holds. */
enum class CommentVote(val value: Int) {
    POSITIVE(1),
    NEGATIVE(-1)
}
