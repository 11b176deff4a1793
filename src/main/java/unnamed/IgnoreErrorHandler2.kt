package unnamed

/**
 * Ignores any error raised during interactor execution.
 */
internal object IgnoreErrorHandler2 : (Throwable) -> Unit {
    /**
     * This works the same as IgnoreErrorHandler, for errors from sending a vote.
     */
    override fun invoke(error: Throwable) {
        // intentionally blank
    }
}
