/*
 * Gives short factory names for flows: two wrap a block that sends into a channel, one wraps a
 * block that emits to an emitter, and flowOfValue emits a single value.
 */
package unnamed

import kotlinx.coroutines.flow.CallbackFlowBuilder
import kotlinx.coroutines.flow.ChannelFlowBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SafeFlow
import kotlinx.coroutines.channels.SendChannel

fun <T> createFlow(block: suspend (sendChannel: SendChannel<T>) -> Unit): Flow<T> =
    ChannelFlowBuilder(block)

fun <T> createBufferedFlow(
    block: suspend (sendChannel: SendChannel<T>) -> Unit
): Flow<T> =
    CallbackFlowBuilder(block)

fun <T> createCallbackFlow(block: suspend (emitter: Emitter<T>) -> Unit): Flow<T> =
    SafeFlow(block)

fun <T> flowOfValue(value: T): Flow<T> =
    object : Flow<T> {
        // Runs on every collect call, so each collector receives the value again.
        override suspend fun collect(collector: Emitter<T>) {
            collector.emit(value)
        }
    }
