package unnamed

import kotlin.coroutines.Continuation

internal class DelayedResumeContinuation<U, T : U>(
	@JvmField val timeMillis: Long,
	continuation: Continuation<U>
) : tx6<T>(continuation.context, continuation), Runnable {
	override fun run() {
		P(vt7.a(timeMillis, id1.b(context), this))
	}

	/**
	 * Adds the delay to the parent's description, for example "(timeMillis=500)".
	 */
	override fun F0(): String = super.F0() + "(timeMillis=" + timeMillis + ")"
}
