package unnamed

/** Posted on the app's EventBus when the reader swipes to another article of a pager. */
class SwipeEvent(val reason: SwitchReason) : BusEvent
