/*
 * wrapFlow returns a ChannelFlow or SafeFlow receiver as it is and wraps any other collector in
 * SafeCollectorFlow. collectScoped starts a block on the current stack with the context's thread
 * state installed.
 */
package unnamed

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SafeFlow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> FlowCollector<T>.wrapFlow(context: CoroutineContext): FlowCollector<T> {
    return wrapIfNeeded(context)
}

/**
 * Starts [block] with [value] without dispatching, with the thread context of [context]
 * installed for the duration of the start.
 */
suspend fun <T, V> collectScoped(
    context: CoroutineContext,
    value: V,
    oldState: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldStates = updateThreadContext(context, oldState)
    // The finally restores the saved thread state even when starting the block throws.
    try {
        // Yields the block's value directly, or COROUTINE_SUSPENDED so the caller suspends.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
    } finally {
        restoreThreadContext(context, oldStates)
    }
}

private fun <T> FlowCollector<T>.wrapIfNeeded(context: CoroutineContext): FlowCollector<T> =
    if (this is ChannelFlow<T> || this is SafeFlow<T>) {
        this
    } else {
        SafeCollectorFlow(this, context)
    }
