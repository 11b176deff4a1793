package unnamed

import java.util.concurrent.atomic.AtomicInteger

class LifecycleStateSubscriber(private val stateManager: StateContainer.Manager) : FlowSubscriber<AppLifecycle.State>() {

    private val counter = AtomicInteger()

    override fun onStarted() {
        request(1)
    }

    override fun onError(e: Throwable) {
        fail(e)
    }

    /**
     * Rethrows on the delivering thread, so an upstream error surfaces as an exception rather than
     * a dispatched event.
     */
    fun fail(throwable: Throwable): Nothing {
        throw throwable
    }

    override fun onComplete() {
        stateManager.dispatch(StateStream.Event.Completed)
    }

    override fun onItem(lifecycleState: AppLifecycle.State) {
        // counts requests made by ensureStarted that are still pending; never below zero
        val nowLeft = counter.decrementAndGet()
        // A state arriving with no pending ensureStarted request would leave the counter at -1;
        // resetting keeps the next ensureStarted able to request.
        if (nowLeft < 0) counter.set(0)
        val event = StateStream.Event.Next(lifecycleState)
        stateManager.dispatch(event)
    }

    // requests one more state only when no request is pending
    fun ensureStarted() {
        if (counter.get() == 0) {
            counter.incrementAndGet()
            request(1)
        }
    }
}
