/*
 * A mutable draft: every field is a var, and the read-only properties are aliases that read them
 * live, so a change to name also changes authorName and title. create() gives an empty draft for
 * record 0 and comment 0, so its key is "0,0" until id and parentId are set.
 */
package unnamed

/**
 * An answer being written to a comment of a record (or a new comment, [parentId] 0): its author's
 * profile (null for a guest), the comment answered when known, the name a guest signs with, whether
 * to post anonymously ([flag]), the text, and the record ([id]) and comment ([parentId]) ids. The
 * draft is stored under "id,parentId" (SaveAnswerTransaction).
 */
class CommentAnswer(
    var profile: Profile?,
    var comment: Comment?,
    var name: String,
    var flag: Boolean,
    var text: String,
    var id: Long,
    var parentId: Long
) {
    /** The comment answered (the name the interactors use). */
    val commentId: Comment? get() = comment

    /** The guest name the answer is signed with. */
    val authorName: String get() = name

    /**
     * Another alias of name.
     */
    val title: String get() = name

    /**
     * Alias of flag, the anonymous-posting switch.
     */
    val isSelected: Boolean get() = flag

    /** The record's id: the draft's first key part. */
    val createdAt: Long get() = id

    /** The answered comment's id: the draft's second key part. */
    val updatedAt: Long get() = parentId

    companion object {
        /** An empty draft signed with the default guest name. */
        fun create(): CommentAnswer = CommentAnswer(null, null, "Гость", false, "", 0, 0)
    }
}
