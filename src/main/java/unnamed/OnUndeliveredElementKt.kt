/*
 * Runs a handler for an element that could not be delivered and turns any exception from it into
 * an UndeliveredElementException. That exception is either returned, so the caller can collect
 * several failures, or handed to coroutine exception handling for the given context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Returns a handler that passes [o] to the undelivered element handler [il].
 */
internal fun <E> generateOnCancel(il: Function1<E, Unit>, o: E, con: CoroutineContext): Function1<Throwable?, Unit> {
    // The cancellation cause is ignored; only the element o is passed on to il.
    return { _ ->
        callUndeliveredHandler(il, o, con)
    }
}

/**
 * Calls the handler with no earlier exception, so a failure yields a new
 * UndeliveredElementException, which goes to handleCoroutineException with con; success reports
 * nothing.
 */
internal fun <E> callUndeliveredHandler(il: Function1<E, Unit>, elem: E, con: CoroutineContext) {
    (callUndeliveredHandlerCatching(il, elem) as Throwable?)?.also {
        handleCoroutineException(con, it)
    }
}

/**
 * Several failures fold into one exception when each call gets the previous result as t. Example:
 * the handler throws A for the first element, giving a new exception caused by A; if it throws B
 * for the next element with that exception as t, B is added as suppressed and the same exception
 * is returned.
 */
internal fun <E> callUndeliveredHandlerCatching(
    il: Function1<E, Unit>,
    elem: E,
    t: UndeliveredElementException? = null
): UndeliveredElementException? {
    return try {
        il.invoke(elem)
        t
    } catch (ex: Throwable) {
        // A new exception is made as well when t's cause is the very throwable just caught, so
        // that throwable is not added as suppressed to its own wrapper.
        if (t == null || t.cause === ex) {
            UndeliveredElementException(
                "Exception in undelivered element handler for $elem", ex
            )
        } else {
            t.addSuppressed(ex)
            t
        }
    }
}
