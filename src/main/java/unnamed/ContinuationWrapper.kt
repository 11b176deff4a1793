/*
 * Forwards each resumption to a wrapped continuation but reports its own context, so the delegate
 * resumes under the given coroutine context. It reports no stack-trace element of its own and
 * links the delegate as caller frame only when the delegate is itself a frame.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame as CallerFrame
import kotlin.coroutines.CoroutineContext as ExecutionContext

import kotlin.coroutines.Continuation

internal class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: ExecutionContext
) : Continuation<T>, CallerFrame {

    override val callerFrame: CallerFrame?
        get() = delegate as? CallerFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null

}
