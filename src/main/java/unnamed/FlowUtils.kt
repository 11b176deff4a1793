/*
 * Adds coroutine flow helpers: one wraps any value in a MutableStateFlow, and public getters
 * expose two internal Symbol markers. A buffer override returns a StateFlow unchanged or fuses it;
 * the suppressions allow use of internal kotlinx members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.fuseStateFlow
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

public fun <T> T.toFlowState(): MutableStateFlow<T> = MutableStateFlow(this)

private val NONE: Symbol = Symbol("NONE")
private val PENDING: Symbol = Symbol("PENDING")

public val none: Symbol
    get() = NONE
public val pending: Symbol
    get() = PENDING

// for these settings nothing has to change, so the flow itself is returned
public fun <T> StateFlow<T>.buffer(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // The value -2 matches kotlinx Channel.BUFFERED, so capacity 0, 1 or BUFFERED with DROP_OLDEST
    // returns the flow itself.
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        @Suppress("UNCHECKED_CAST")
        return this as Flow<T>
    }
    // All other combinations are passed unchanged to fuseStateFlow.
    return fuseStateFlow(context, capacity, onBufferOverflow)
}
