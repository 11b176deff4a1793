package unnamed

/** Posted on the EventBus when a message reached the support service. */
class FeedbackSentEvent
