package unnamed

/** Posted on the EventBus when news reached the editors. */
class NewsSentEvent
