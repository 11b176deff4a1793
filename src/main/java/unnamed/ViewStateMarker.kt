package unnamed

/**
 * Marker type with no members of its own.
 */
interface ViewStateMarker : ViewStateBase
