/*
 * Coroutine dispatcher that hands every task to one DispatchExecutor built from the constructor's
 * pool sizes, keep-alive time and name.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.scheduling.TaskContext

import java.util.concurrent.Executor

/**
 * Dispatches execution onto a pool managed by a [DispatchExecutor].
 */
internal open class ThreadPoolDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val keepAliveNanos: Long,
    private val schedulerName: String
) : ExecutorDispatcher() {

    /**
     * Created once during construction and also exposed as executor.
     */
    private var scheduler = createExecutor()

    override val executor: Executor
        get() = scheduler

    fun dispatchWithContext(block: Runnable, context: TaskContext, tailDispatch: Boolean) {
        scheduler.dispatch(block, context, tailDispatch)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Yielded tasks pass tailDispatch = true, while plain dispatch passes no flag.
        scheduler.dispatch(block, tailDispatch = true)
    }

    private fun createExecutor(): DispatchExecutor {
        return DispatchExecutor(corePoolSize, maxPoolSize, keepAliveNanos, schedulerName)
    }
}
