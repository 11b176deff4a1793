package unnamed

import kotlin.coroutines.CoroutineContext

internal interface Scheduler {
    public fun delay(timeMillis: Long, continuation: ResumableContinuation<Unit>)

    /**
     * The default implementation hands the task to defaultScheduler; implementers only have to
     * supply delay.
     */
    public fun schedule(timeMillis: Long, block: Runnable, context: CoroutineContext): ScheduledTask {
        return defaultScheduler.schedule(timeMillis, block, context)
    }
}
