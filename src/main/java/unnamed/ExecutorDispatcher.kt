/*
 * Declares a closeable coroutine dispatcher backed by an Executor; its companion key lets
 * context[ExecutorDispatcher] find one under the CoroutineDispatcher key, giving null for other
 * dispatchers.
 */
@file:OptIn(ExperimentalStdlibApi::class)
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.AbstractCoroutineContextKey

import java.io.Closeable
import java.util.concurrent.Executor

abstract class ExecutorDispatcher : CoroutineDispatcher(), Closeable {
    /**
     * Subclasses supply the Executor behind this dispatcher.
     */
    abstract fun getExecutor(): Executor

    // Context key that matches only elements which are executor-backed dispatchers
    companion object Factory : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorDispatcher>(
        CoroutineDispatcher.Key,
        { if (it is ExecutorDispatcher) it else null }
    )
}
