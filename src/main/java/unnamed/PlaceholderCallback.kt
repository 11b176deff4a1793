package unnamed

/**
 * Callback with no members of its own.
 */
class PlaceholderCallback : Callback
