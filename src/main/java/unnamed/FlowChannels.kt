/*
 * Forwards channel elements into a flow collector: emitAll emits every received element and then
 * cancels the channel as consumed, while produceFlow wraps a channel as a flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ReceiveChannel

public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>): Unit = emitAllImpl(channel, consume = true)

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) emit(element)
    } catch (e: Throwable) {
        // The failure becomes the cancellation cause; normal completion cancels with null.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}

// The channel is not cancelled when collection of the flow ends.
public fun <T> ReceiveChannel<T>.produceFlow(): Flow<T> =
    ChannelFlowProducer(this, false)
