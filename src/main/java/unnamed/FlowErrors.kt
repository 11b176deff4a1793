/*
 * Adds a catch operator to flows that handles only exceptions raised upstream. catchImpl collects
 * the source while recording any exception thrown by the downstream emit. It returns an upstream
 * failure to CatchingFlow, which hands it to the action with the same collector so that the action
 * can emit replacement values. Downstream failures and the cancellation of the collecting
 * coroutine are rethrown instead of being handled.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal fun <T> Flow<T>.catchFlow(
    action: suspend FlowCollector<T>.(Throwable) -> Unit
): Flow<T> = CatchingFlow(this, action)

/**
 * Catches only upstream exceptions. Ensures that downstream exceptions are never caught.
 */
private class CatchingFlow<out T>(
    private val flow: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val throwable = catchImpl(flow, collector)
        if (throwable != null) {
            action.invoke(collector, throwable)
        }
    }
}

internal suspend fun <T> catchImpl(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        flow.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // Remembers the downstream failure so that the outer catch can tell it apart from
                // an upstream one.
                fromDownstream = e
                throw e
            }
        }

        return null
    } catch (e: Throwable) {
        // Exceptions from downstream or from cancellation of this coroutine are rethrown unchanged
        val downstreamError = fromDownstream
        if (e.isSameException(downstreamError) || e.isCancellationOf(coroutineContext)) {
            throw e
        }

        // A null fromDownstream here means the source itself failed, so the error is returned for
        // the action to handle.
        if (downstreamError == null) return e
        // When downstream failed and upstream then threw a cancellation, the downstream error wins
        // and carries the cancellation as suppressed.
        if (e is CancellationException) {
            downstreamError.addSuppressed(e)
            throw downstreamError
        }

        // Otherwise the upstream error is rethrown with the downstream one attached as suppressed.
        e.addSuppressed(downstreamError)
        throw e
    }
}

private fun Throwable.isCancellationOf(coroutineContext: CoroutineContext): Boolean {
    val job = coroutineContext[Job]
    // True only when the context's job is cancelled and this is its cancellation exception.
    return job != null && job.isCancelled && isSameException(job.getCancellationException())
}

private fun Throwable.isSameException(other: Throwable?): Boolean =
    other != null && other == this
