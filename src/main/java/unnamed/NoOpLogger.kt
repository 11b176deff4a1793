package unnamed

/**
 * Logger that ignores all log attempts.
 */
object NoOpLogger : Logger {
    /**
     * Calls do nothing and return Unit.
     */
    override fun log(tag: String, message: String) = Unit
}
