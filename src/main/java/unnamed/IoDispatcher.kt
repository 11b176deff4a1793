package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends every task to the shared scheduler; asking for at least the maximum
 * parallelism returns this dispatcher itself.
 */
internal object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        rb1.i.J0(block, DispatcherDefaults.NON_BLOCKING, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // This is the same as dispatch, but it passes true for yields.
        rb1.i.J0(block, DispatcherDefaults.NON_BLOCKING, true)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        ParallelismChecks.checkParallelism(parallelism)
        // At or above the maximum, a limit adds nothing, so this same dispatcher is returned.
        if (parallelism >= DispatcherDefaults.MAX_PARALLELISM) return this
        return super.limitedParallelism(parallelism)
    }
}
