/*
 * Receives JSON reading errors through one abstract call, so a lambda can implement it. logError
 * and onError both forward to reportError.
 */
package unnamed

/**
 * Where DivKit's JSON readers report what they could not read (DivKit: com.yandex.div.json.ParsingErrorLogger).
 * Written from its callers: TemplatedErrorReporter passes each error on with its template's id, and
 * ExceptionCollectingContext gives one as a lambda. An error of a template goes where any other error goes unless
 * the handler says otherwise.
 */
fun interface ErrorHandler {
    fun reportError(e: Exception)

    /**
     * The default drops templateId, so a handler that needs it must override this.
     */
    fun logError(e: Exception, templateId: String) = reportError(e)
}

/** reportError under the name ExceptionCollectingContext calls. */
fun ErrorHandler.onError(e: Exception) = reportError(e)
