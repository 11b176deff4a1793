/*
 * Job completion handler that resumes a Unit continuation successfully, and the file-level
 * suppression allows subclassing the library's internal JobNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.JobNode as ErrorHandlerBase

private class UnitContinuationOnError(continuation: Continuation<Unit>) : ErrorHandlerBase() {

    private val continuation: Continuation<Unit> = continuation

    /**
     * The error argument is ignored, so the continuation resumes with success even when the job
     * failed.
     */
    override fun invoke(error: Throwable?) {
        val continuation: Continuation<Unit> = this.continuation
        continuation.resumeWith(Result.success(Unit))
    }
}
