/*
 * An integer state flow built on a shared flow that replays only its latest value. tryAdd reads
 * that value and emits it plus a difference under one lock, so concurrent adds are not lost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.channels.BufferOverflow as OverflowStrategy
import kotlinx.coroutines.flow.SharedFlowImpl as ReplaySharedFlow
import kotlinx.coroutines.flow.StateFlow as ValueFlow

private class IntCounterFlow(initialValue: Int) : ReplaySharedFlow<Int>(
	1, Int.MAX_VALUE, OverflowStrategy.DROP_OLDEST
), ValueFlow<Int> {

	init {
		tryEmit(initialValue)
	}

	override val value: Int
		get() = synchronized(this) { lastReplayedLocked }

	fun tryAdd(difference: Int): Boolean = synchronized(this) {
		tryEmit(lastReplayedLocked + difference)
	}
}
