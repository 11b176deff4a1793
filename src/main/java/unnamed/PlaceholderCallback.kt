package unnamed

/**
 * Callback with no members of its own.
 */
class PlaceholderCallback : Callback {
    /** Posted as an event (the user's cities were reordered); calling it does nothing. */
    override fun call() {}
}
