/*
 * Exposes two coroutine intrinsics as plain member functions. One wraps a continuation with the
 * interceptor from its context. The other creates an unstarted coroutine from a suspend block that
 * has a receiver.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * The stdlib's coroutine intrinsics under the facade name CoroutineUtils2's startCoroutine calls them by
 * (IntrinsicsKt: intercepted, createCoroutineUnintercepted), as plain functions.
 */
object CoroutineUtils {
    /**
     * Returns the continuation as dispatched by the ContinuationInterceptor in its context, or the
     * continuation itself when there is none.
     */
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.interceptedContinuation()

    /**
     * The cast holds because a suspend R.() -> T compiles to a Function2 that takes the receiver
     * and a continuation. The created coroutine does not run until it is resumed with Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> createCoroutineUnintercepted(
        block: Function2<R, Continuation<T>, Any?>,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> = (block as suspend R.() -> T).createUnintercepted(receiver, completion)
}
