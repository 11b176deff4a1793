package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

object ExceptionHandlers {
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        // Handlers run in order. ExceptionSuccessfullyProcessed from any handler ends processing,
        // and any other throw is merged with e and propagated.
        for (handler in ExceptionHandlerLoader.handlers()) {
            try {
                handler.handleException(context, e)
            } catch (inner: ExceptionSuccessfullyProcessed) {
                return
            } catch (inner: Throwable) {
                ExceptionHandlerLoader.propagateUnhandled(mergeExceptions(e, inner))
            }
        }

        // Attaching the context is best effort, so a failure here must not skip the final
        // propagation.
        try {
            ExceptionReporter.addSuppressed(e, DiagnosticCoroutineContextException(context))
        } catch (inner: Throwable) {
            // Ignored
        }

        ExceptionHandlerLoader.propagateUnhandled(e)
    }
}
