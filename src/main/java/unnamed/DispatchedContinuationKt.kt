/*
 * Resumes a continuation in cancellable mode. Resumption is dispatched through its dispatcher when
 * the dispatcher asks for it. Otherwise the continuation runs at once in the current thread's
 * unconfined event loop, or is queued on that loop when it is already running. Both paths first
 * record the resume state and mode on the continuation. The file-level annotations allow use of
 * internal kotlinx.coroutines members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.toState
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal val UNDEFINED = Symbol("UNDEFINED")
@JvmField
internal val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

/**
 * Only a DispatchedContinuation gets the cancellation check and dispatch handling. Any other
 * continuation is resumed directly, and onCancellation is not used for it.
 */
internal fun <T> Continuation<T>.resumeCancellable(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) = when (this) {
    is DispatchedContinuation -> resumeCancellable(result, onCancellation)
    else -> resumeWith(result)
}

private fun <T> DispatchedContinuation<T>.resumeCancellable(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)?) {
    // The result is converted once, so the dispatched path and the unconfined path store the same
    // state.
    val state = result.toState(onCancellation)
    if (dispatcher.isDispatchNeeded(context)) {
        // State and mode must be set before dispatch, because the dispatched run reads them from
        // this continuation.
        _state = state
        resumeMode = MODE_CANCELLABLE
        dispatcher.dispatch(context, this)
    } else {
        // If the unconfined loop is busy, the block below does not run here; the continuation is
        // queued with this state instead.
        executeUnconfined(state, MODE_CANCELLABLE) {
            val job = context[Job]
            if (job != null && !job.isActive) {
                // The job was cancelled meanwhile: resume with its cancellation cause instead
                val cause = job.getCancellationException()
                cancelCompletedResult(state, cause)
                resumeWithException(cause)
            } else {
                val context = continuation.context
                // Installs the context's thread-local elements for the duration of the resume;
                // oldValue holds what must be restored afterwards.
                val oldValue = updateThreadContext(context, countOrElement)
                // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched
                // completion to track.
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    continuation.resumeWith(result)
                } finally {
                    // The context is restored here unless an undispatched completion exists and
                    // reports that it will not clear it now.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            }
        }
    }
}

/**
 * Used to yield: returns true if the continuation was queued behind other unconfined tasks, and
 * false if it ran here or nothing else was queued.
 */
internal fun DispatchedContinuation<Unit>.tryRunUnconfined(): Boolean =
    executeUnconfined(Unit, MODE_CANCELLABLE, doYield = true) {
        run()
    }

/**
 * Runs [block] in this thread's unconfined event loop, or queues this continuation
 * there when that loop is already running. Returns true if the continuation was queued.
 */
private inline fun DispatchedContinuation<*>.executeUnconfined(contState: Any?, mode: Int, doYield: Boolean = false,
                                                                                    block: () -> Unit
): Boolean {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Yielding makes no sense when no other unconfined tasks are queued
    if (doYield && eventLoop.isUnconfinedQueueEmpty) return false
    // A running loop means we are already inside an unconfined resume, so nesting is avoided by
    // queueing.
    return if (eventLoop.isUnconfinedLoopActive) {
        _state = contState
        resumeMode = mode
        eventLoop.dispatchUnconfined(this)
        true
    } else {
        // Marks the loop as in use for unconfined work until the matching decrement in finally.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            block()
            // Drains every unconfined event queued while block ran, including ones queued by
            // nested resumes.
            while (true) {
                if (!eventLoop.processUnconfinedEvent()) break
            }
        }catch (e: Throwable){
            // Any throwable from block or the drain goes to handleFatalException rather than
            // propagating to the caller.
            handleFatalException(e, null)
        }finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
        false
    }
}
