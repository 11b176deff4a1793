@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.AwaitAll

import kotlinx.coroutines.Deferred

/**
 * Awaits for completion of all given coroutines.
 */
suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // An empty collection returns at once without suspending.
    if (isEmpty()) return emptyList()
    return AwaitAll(this@awaitAll.toTypedArray()).await()
}

/**
 * Awaits for completion of all given coroutines.
 */
suspend fun <T> Array<out Deferred<T>>.awaitAll(): List<T> = if (isEmpty()) emptyList() else AwaitAll(this).await()
