/*
 * Forwards each reported exception to logger.logError together with the fixed templateId.
 */
package unnamed

class TemplatedErrorReporter(private val logger: ErrorHandler, private val templateId: String) : ErrorHandler {

    override fun reportError(e: Exception) {
        logger.logError(e, templateId)
    }
}
