/*
 * A scope coroutine that, when run as a Runnable, cancels itself with a
 * TimeoutCancellationException carrying timeMillis and the context's delay. The file-level
 * annotations allow access to internal coroutine APIs, and nameString adds timeMillis to the debug
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine

internal class DelayedResumeContinuation<U, T : U>(
	@JvmField val timeMillis: Long,
	continuation: Continuation<U>
) : ScopeCoroutine<T>(continuation.context, continuation), Runnable {
	override fun run() {
		cancelCoroutine(TimeoutCancellationException(timeMillis, context.delay, this))
	}

	override fun nameString(): String = super.nameString() + "(timeMillis=" + timeMillis + ")"
}
