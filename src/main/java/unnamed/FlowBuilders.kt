package unnamed

import kotlinx.coroutines.flow.internal.FlowCoroutine as ScopedFlowCoroutine

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a scoped coroutine with the given block.
 *
 * @param R the type of the result.
 * @param block the block of code to run within the[CoroutineScope].
 * @return the result of the block.
 */
suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    val coroutine = ScopedFlowCoroutine(continuation.context, continuation)
    // The scope coroutine is both receiver and completion; the call either returns the result
    // directly or suspends until the block finishes.
    startScopeOrReturn(coroutine, coroutine, block)
}

/**
 * Creates a scoped flow that runs a provided block in a coroutine scope with an emitter.
 *
 * This function creates a custom flow builder that runs the provided block within
 * a coroutine scope. It allows for emitting values using the provided emitter.
 *
 * @param block the block of code to be run within the coroutine scope.
 * @param R the type of the elements emitted by the flow.
 * @return a flow that executes the provided block within a coroutine scope.
 */
fun <R> scopedFlow(block: suspend CoroutineScope.(emitter: FlowCollector<R>) -> Unit): Flow<R> = object : Flow<R> {
    // Each collect call starts a fresh scope, so child coroutines launched by the block must
    // finish before collection returns.
    override suspend fun collect(emitter: FlowCollector<R>) = runScoped { block(emitter) }
}
