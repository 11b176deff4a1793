package unnamed

/**
 * Each emitted Long becomes one Tick event, and the value itself is ignored. Errors are rethrown;
 * completion does nothing.
 */
class StateManagerSubscriber(private val stateManager: StateManager) : BaseSubscriber<Long>() {

    fun onTick(value: Long) {
        stateManager.sendEvent(StateEvent.Tick)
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
