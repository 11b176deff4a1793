package unnamed

/**
 * Parsing environment that delegates to the base environment, but records every exception
 * passed to its own error handler before forwarding it to the base environment's handler.
 */
private class ExceptionCollectingContext(
    private val baseContext: ParsingEnvironment,
) : ParsingEnvironment, EventSource {

    /**
     * Holds every exception reported through this context, in arrival order; nothing in this class
     * clears it.
     */
    val exceptions = mutableListOf<Exception>()
    private val errorHandler = ErrorHandler { collectException(it) }

    override val templates: EventFlow<TemplateValue<*>> get() = baseContext.templates
    override val errorCollector get() = errorHandler
    override val parent get() = baseContext
    override val isEnabled: Boolean get() = baseContext.isEnabled

    /**
     * Recording before forwarding keeps the exception in the list even if the parent's handler
     * throws.
     */
    private fun collectException(exception: Exception) {
        exceptions.add(exception)
        parent.errorCollector.onError(exception)
    }
}
