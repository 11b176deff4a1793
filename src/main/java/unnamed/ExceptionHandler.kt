package unnamed

import kotlin.coroutines.CoroutineContext

import java.lang.reflect.InvocationTargetException

/**
 * Defines strategy for asynchronous exceptions that
 * cannot be otherwise handled.
 */
public interface CoroutineExceptionHandler : CoroutineContext.Element {

    /**
     * The companion is the context key, so a handler is found by
     * context[CoroutineExceptionHandler], at most one per context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineExceptionHandler>

    /**
     * Handles the given [exception] and [context].
     *
     * @param context the context containing the coroutine that failed due to [exception].
     * @param exception the uncaught exception.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
