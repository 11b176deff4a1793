package unnamed

/** Posted on the EventBus when the user turns the comments off (true) or on again. */
class CommentsDisabledEvent(val disabled: Boolean)
