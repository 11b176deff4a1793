package unnamed

/** Analytics: a comment list's header button was used (posted on the EventBus). */
class CommentScreenEvent(val type: CommentScreenType)
