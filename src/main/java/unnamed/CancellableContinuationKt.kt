package unnamed

import kotlinx.coroutines.CancelHandler as CancellationHandler

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

/**
 * Wraps [handler] and installs it as the cancellation handler of this continuation.
 */
public fun CancellableContinuation<*>.invokeOnCancel(handler: ql1): Unit =
    setCancellationHandler(HandlerWrapper(handler))

/*
 * Returns the reusable cancellable continuation of a [DispatchedContinuation] when it can be reset,
 * otherwise constructs a new CancellableContinuationImpl.
 */
internal fun <T> Continuation<T>.getOrCreateCancellable(): CancellableContinuationImpl<T> {
    return if (this !is DispatchedContinuation) {
        CancellableContinuationImpl(this, 1)
    } else {
        // An existing continuation is reused only when O() accepts it. Otherwise a new one is
        // built with mode 2, where non-dispatched continuations get 1.
        k()?.takeIf { it.O() } ?: CancellableContinuationImpl(this, 2)
    }
}

/*
 * Installs the handler; only CancellableContinuationImpl is supported.
 */
internal fun CancellableContinuation<*>.setCancellationHandler(newHandler: CancellationHandler) {
    if (this !is CancellableContinuationImpl<*>) {
        throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
    }
    I(newHandler)
}
