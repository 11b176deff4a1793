/*
 * Turns each Long emitted to this subscriber into an OnRetry event on the connection state
 * manager, ignoring the value itself. Completion does nothing, and an error is rethrown from
 * onError rather than handled. Visibility checks are suppressed so that the library's internal
 * StateManager type can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.tinder.scarlet.Event
import com.tinder.scarlet.internal.connection.Connection.StateManager
import io.reactivex.subscribers.DisposableSubscriber as BaseSubscriber

internal class StateManagerSubscriber(private val stateManager: StateManager) : BaseSubscriber<Long>() {

    fun onTick(value: Long) {
        stateManager.handleEvent(Event.OnRetry)
    }

    fun propagateError(throwable: Throwable): Nothing {
        throw throwable
    }

    override fun onComplete() {}

    override fun onError(throwable: Throwable) {
        propagateError(throwable)
    }

    override fun onNext(value: Long) = onTick(value)
}
