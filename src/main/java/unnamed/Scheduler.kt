/*
 * Defines how coroutines are delayed and how timed blocks run. Implementers must resume a
 * continuation after a delay, while schedule defaults to DefaultDelay and returns a disposable
 * handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.CancellableContinuation as ResumableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle as ScheduledTask

import kotlin.coroutines.CoroutineContext

internal interface Scheduler {
    public fun delay(timeMillis: Long, continuation: ResumableContinuation<Unit>)

    public fun schedule(timeMillis: Long, block: Runnable, context: CoroutineContext): ScheduledTask {
        return DefaultDelay.invokeOnTimeout(timeMillis, block, context)
    }
}
