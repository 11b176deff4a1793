/*
 * Three mutable fields are shared between the loop and the callbacks. receiver is the argument for
 * the next start of the block, continuation is where that start's result goes, and result stays
 * Initial until resumeWith stores an outcome. With one nested call, the first pass starts the
 * block with the initial receiver and this as continuation. The block then calls
 * resumeWithValue(x), so the next pass restarts it with x and the caller's continuation. That
 * inner value resumes the outer run, whose completion reaches resumeWith and ends the loop.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl as CoroutineImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] on the caller's stack: nested [resumeWithValue] calls suspend,
 * and [awaitResult] drives them in a loop until the outermost call completes.
 */
private class BlockCoroutine<T, R>(
    block: suspend CoroutineImpl<T, R>.(T) -> R,
    private var receiver: T
) : CoroutineImpl<T, R>(),
    Continuation<R> {
    @Suppress("UNCHECKED_CAST")
    private var block = block as suspend CoroutineImpl<*, *>.(Any?) -> Any?

    @Suppress("UNCHECKED_CAST")
    private var continuation: Continuation<Any?>? = this as Continuation<Any?>

    override val context: CoroutineContext
        get() = EmptyCoroutineContext


    private var result: Result<Any?> = Initial

    override suspend fun resumeWithValue(value: T): R = suspendCoroutineUninterceptedOrReturn { cont ->
        @Suppress("UNCHECKED_CAST")
        continuation = cont as Continuation<Any?>
        receiver = value
        COROUTINE_SUSPENDED
    }

    fun awaitResult(): R {
        while (true) {
            val e = result
            val d = continuation
            if (d == null) {
                @Suppress("UNCHECKED_CAST")
                return (e as Result<R>).getOrThrow()
            }
            if (Initial == e) {
                val r = try {
                    block.startCoroutineUninterceptedOrReturn(this, receiver, d)
                } catch (t: Throwable) {
                    d.resumeWith(Result.failure(t))
                    continue
                }
                if (r !== COROUTINE_SUSPENDED) {
                    d.resumeWith(Result.success(r))
                }
                continue
            }
            // Reset before resuming, so a result stored during that resume is not overwritten.
            result = Initial

            d.resumeWith(e)
        }
    }

    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }
}
