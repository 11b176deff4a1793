/*
 * Helpers for creating the coroutine Main dispatcher and reporting when its provider fails.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory as MainDispatcherProvider
import kotlinx.coroutines.internal.MissingMainCoroutineDispatcher as MissingMainDispatcher

// When enabled, a failure yields a MissingMainDispatcher instead of being thrown.
private val DEBUG = false

/**
 * With DEBUG false this never returns: it rethrows the cause if there is one, and otherwise throws
 * through missingMainDispatcher.
 */
internal fun createException(cause: Throwable? = null, hint: String? = null): MissingMainDispatcher {
    if (DEBUG) return MissingMainDispatcher(cause, hint)
    if (cause != null) throw cause
    missingMainDispatcher()
}

/**
 * A dispatcher counts as failed when its immediate dispatcher is the missing-dispatcher
 * placeholder.
 */
internal fun MainDispatcher.isFailed(): Boolean = this.immediate is MissingMainDispatcher

fun missingMainDispatcher(): Nothing {
    error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}

/**
 * Any error from the provider goes to createException, with the provider's name as the hint.
 */
internal fun MainDispatcherProvider.invokeSafely(next: List<MainDispatcherProvider>): MainDispatcher = try {
    this.createDispatcher(next)
} catch (e: Throwable) {
    createException(e, name)
}
