package unnamed

/**
 * The comment actions a profile screen is given (the rows report to the screen itself through
 * CommentsListener; nothing more is asked of this).
 */
interface CommentActions
