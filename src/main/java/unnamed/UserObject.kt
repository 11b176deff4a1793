/*
 * Holds a comment author's fields as received and adds two read-only aliases over them.
 */
package unnamed

/**
 * The author of a comment as the comments API gives it; a guest has id 0 and empty fields.
 */
data class UserObject(
    val avatar: String,
    val email: String,
    val userId: Long,
    val link: String,
    val nick: String,
    val sex: String,
    val trusted: Boolean
) {
    /**
     * Mirrors userId for code that reads id.
     */
    val id: Long get() = userId

    /** A trusted (verified) author, under the comment feed's name. */
    val verified: Boolean? get() = trusted
}
