package unnamed

/**
 * The offers shown are no longer what the filter asks for: the offers list reloads.
 */
open class ExpiredEvent : AppEvent
