package unnamed

/**
 * Transformer that always returns the tracker unchanged.
 */
private object IdentityTracker : Transformer {

    override fun transform(tracker: Tracker): Tracker {
        return tracker
    }

}
