/*
 * Routes an exception from a coroutine to the CoroutineExceptionHandler in its context, or to the
 * global uncaught handling when the context has none or when that handler throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.internal.handleUncaughtCoroutineException

import kotlin.coroutines.CoroutineContext

internal fun handleCoroutineException(con: CoroutineContext, e: Throwable) {
    try {
        con[CoroutineExceptionHandler]?.let {
            it.handleException(con, e)
            return
        }
    } catch (t: Throwable) {
        // The handler itself failed
        handleUncaughtCoroutineException(
            con,
            handlerException(e, t)
        )
        return
    }
    // No handler in the context
    handleUncaughtCoroutineException(con, e)
}

/**
 * If the handler rethrew the very same exception, it is passed on unchanged; otherwise the
 * handler's exception becomes the cause of a new RuntimeException and the original is attached to
 * it as suppressed.
 */
fun handlerException(
    originalException: Throwable,
    thrownException: Throwable
): Throwable {
    if (originalException === thrownException) return originalException
    return RuntimeException("Exception while trying to handle coroutine exception", thrownException).apply {
        addSuppressed(originalException)
    }
}
