/*
 * Declares a disposable handle that exposes its parent job and a Boolean-returning
 * child-cancellation callback.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.DisposableHandle as JobHandle

import kotlinx.coroutines.ParentJob

interface ChildJob : JobHandle {
    fun childCancelled(cause: Throwable): Boolean

    val parent: ParentJob
}
