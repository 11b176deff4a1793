/*
 * Base for main-thread coroutine dispatchers that also implement Delay; timeout scheduling is
 * forwarded unchanged to the default implementation from Delay.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcherBase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle

sealed class DelayDispatcher : MainDispatcherBase(), Delay {

    override fun invokeOnTimeout(delayMs: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        return super<Delay>.invokeOnTimeout(delayMs, block, context)
    }
}
