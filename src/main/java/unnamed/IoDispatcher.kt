/*
 * Runs coroutine work on the shared DefaultScheduler, tagging every task with BlockingContext so
 * the scheduler treats it as blocking work. The plain dispatch path and the yield path differ only
 * in the boolean they pass to dispatchWithContext. The CoroutineContext argument is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.scheduling.DefaultScheduler
import kotlinx.coroutines.scheduling.MAX_POOL_SIZE
import kotlinx.coroutines.scheduling.BlockingContext

/**
 * Sends every task to the shared scheduler; asking for at least the maximum
 * parallelism returns this dispatcher itself.
 */
internal object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.dispatchWithContext(block, BlockingContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.dispatchWithContext(block, BlockingContext, true)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        // No limit at or above MAX_POOL_SIZE can be tighter than the pool itself, so the
        // dispatcher returns itself. Smaller values, such as 4, go to the base implementation.
        // checkParallelism has already rejected values below 1.
        if (parallelism >= MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }
}
