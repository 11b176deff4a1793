/*
 * Converts between the enum and the string that is sent or stored. of() turns null, empty or any
 * other unknown string into ASCENDING; the match is case-sensitive, so "DESC" gives ASCENDING.
 */
package unnamed

/**
 * The order of an article's comments: oldest first or newest first. [value] is what the comments
 * API's "sort" parameter and the stored setting (PreferencesFacade.getCommentsSorting) hold.
 */
enum class CommentSorting(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc");

    companion object {
        /** The order a stored or sent value names; anything but "desc" is oldest first. */
        fun of(value: String?): CommentSorting = if (value == DESCENDING.value) DESCENDING else ASCENDING
    }
}
