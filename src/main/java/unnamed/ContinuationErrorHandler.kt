/*
 * Once its job finishes or fails, cancels the wrapped pending continuation with the job's cause,
 * using coroutine internals that the suppressed visibility checks expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.CancellableContinuationImpl as PendingContinuation
import kotlinx.coroutines.JobNode as ErrorHandlerNode

internal class ContinuationErrorHandler(
    @JvmField val continuation: PendingContinuation<*>
) : ErrorHandlerNode() {
    override fun invoke(t: Throwable?) {
        continuation.parentCancelled(continuation.getContinuationCancellationCause(job))
    }
}
