package unnamed

import kotlinx.coroutines.ExecutorCoroutineDispatcher as ExecutorBackedDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import java.util.concurrent.Executor

/**
 * Converts an instance of [Executor] to an instance of [CoroutineDispatcher].
 * If the receiver is an adapter obtained via [CoroutineDispatcher.asExecutor],
 * its original dispatcher is returned; otherwise the executor is wrapped.
 */
public fun Executor.asCoroutineDispatcher(): CoroutineDispatcher =
    (this as? ExecutorAdapter)?.dispatcher ?: ExecutorAsDispatcher(this)

/**
 * Converts an instance of [CoroutineDispatcher] to an instance of [Executor].
 * If the receiver is backed by an executor, that executor is returned.
 * Otherwise, a new [Executor] adapter is created for the given [CoroutineDispatcher].
 */
public fun CoroutineDispatcher.asExecutor(): Executor =
    (this as? ExecutorBackedDispatcher)?.executor ?: ExecutorAdapter(this)
