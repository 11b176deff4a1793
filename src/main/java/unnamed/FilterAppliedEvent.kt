package unnamed

/**
 * Posted when the filter screen closes after a change, so the offers list reloads.
 */
class FilterAppliedEvent : ExpiredEvent()
