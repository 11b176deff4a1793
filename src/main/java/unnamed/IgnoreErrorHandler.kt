package unnamed

/**
 * Ignores any error raised during interactor execution.
 */
internal object IgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * No logging or retry happens here; callers stay in their current state on failure.
     */
    override fun invoke(error: Throwable) {
        // intentionally blank
    }
}
