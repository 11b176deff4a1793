/*
 * Runs a suspending block on the calling thread and blocks until it finishes, returning its
 * result. The suppression lets it use coroutine-library internals such as BlockingCoroutine and
 * ThreadLocalEventLoop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.BlockingCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.ThreadLocalEventLoop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext,
                    block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    var contextInterceptor = context[ContinuationInterceptor.Key]
    // If the context has no dispatcher, the thread's own event loop is added and drives the
    // coroutine.
    val privateEventLoop = contextInterceptor == null
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (privateEventLoop) {
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // A supplied EventLoop is reused only when it reports it should be processed from context;
        // otherwise the thread's current loop is used, which may be null.
        eventLoop = (contextInterceptor as? EventLoop)?.let {
            if (it.shouldBeProcessedFromContext()) it else null
        } ?: ThreadLocalEventLoop.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    // Waits here, running any event loop, until the block completes; a failure of the block is
    // rethrown.
    return coroutine.joinBlocking()
}
