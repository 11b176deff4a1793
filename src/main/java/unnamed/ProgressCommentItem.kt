package unnamed

/** The first row of a profile's comments: how many comments the user wrote in all. */
data class ProgressCommentItem(val count: Int)
