/*
 * Passes a coroutine exception to each platform handler in turn and stops as soon as one throws
 * ExceptionSuccessfullyProcessed. Otherwise it attaches a diagnostic exception carrying the
 * context as suppressed, then hands the original to the final-resort propagation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.internal.propagateExceptionFinalResort
import kotlinx.coroutines.handlerException

object ExceptionHandlers {
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        for (handler in platformExceptionHandlers) {
            try {
                handler.handleException(context, e)
            } catch (inner: ExceptionSuccessfullyProcessed) {
                return
            } catch (inner: Throwable) {
                // A handler that itself throws has its error combined with the original before
                // propagation, and the loop then goes on to the next handler.
                propagateExceptionFinalResort(handlerException(e, inner))
            }
        }

        try {
            // Failures while adding the suppressed diagnostic are swallowed, so the final
            // propagation below still runs.
            e.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (inner: Throwable) {
            // Ignored
        }

        propagateExceptionFinalResort(e)
    }
}
